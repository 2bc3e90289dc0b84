/*
 * Plain holder for one poem's title, author and content text, with a getter and a setter for each
 * and no checks on the values.
 */
package com.dramenex.android.app.gushi.model;

public class PoemInfo {
    private String title;
    private String author;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
