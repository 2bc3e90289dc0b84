package com.dramenex.android.app.gushi.model;

import java.io.Serializable;

/**
 * One poem of a data file: title, author and the HTML text. Serializable so that it can be passed
 * in an intent extra.
 */
public class Poem implements Serializable {
    private String title;
    private String author;
    /**
     * The poem text as HTML, with <br/> between lines; the poem page shows each as a line break.
     */
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
