/*
 * Plain JUnit tests of PoemParser on the shipped data files. They cover the poem, author and
 * catalog readers, the search modes, the exact-match author filter, and how a missing file or a
 * broken file is handled.
 */
package com.dramenex.android.app.gushi.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dramenex.android.app.gushi.model.Poem;
import com.dramenex.android.app.gushi.model.PoemInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoemParserTest {

    /**
     * Built with a null context, so every call tested here must work without one.
     */
    private final PoemParser parser = new PoemParser(null);

    private static List<String> titles(List<Poem> poems) {
        List<String> titles = new ArrayList<>();
        for (Poem poem : poems) {
            titles.add(poem.getTitle());
        }
        return titles;
    }

    @Test
    public void readsPoemsAuthorsAndCatalogOfTheShippedData() {
        List<Poem> poems = parser.loadPoems("song.xml");
        assertEquals(Arrays.asList("题西林壁", "泊船瓜洲", "饮湖上初晴后雨", "小池"), titles(poems));
        assertEquals("苏轼", poems.get(0).getAuthor());
        assertEquals("横看成岭侧成峰，远近高低各不同。<br/>不识庐山真面目，只缘身在此山中。", poems.get(0).getDesc());
        assertEquals(Arrays.asList("苏轼", "王安石", "杨万里"), parser.loadAuthors("song.xml"));

        // Catalog entries reuse PoemInfo: content holds the category name, author the icon file
        // and title the data file.
        List<PoemInfo> catalog = parser.loadCatalogs();
        assertEquals(2, catalog.size());
        assertEquals("唐诗", catalog.get(0).getContent());
        assertEquals("tang.png", catalog.get(0).getAuthor());
        assertEquals("tang.xml", catalog.get(0).getTitle());
    }

    @Test
    public void searchModesLookInTitlesOrTextsOnly() {
        // Mode 0 matches titles and mode 2 matches texts, while mode 1 finds neither query here.
        assertEquals(Arrays.asList("题西林壁"), titles(parser.searchPoems("西林", 0, "song.xml")));
        assertTrue(parser.searchPoems("西湖", 0, "song.xml").isEmpty());
        assertEquals(Arrays.asList("饮湖上初晴后雨"), titles(parser.searchPoems("西湖", 2, "song.xml")));
        assertTrue(parser.searchPoems("西林", 2, "song.xml").isEmpty());
        assertTrue(parser.searchPoems("西林", 1, "song.xml").isEmpty());
    }

    @Test
    public void authorFilterNeedsAnExactMatch() {
        assertEquals(Arrays.asList("题西林壁", "饮湖上初晴后雨"), titles(parser.findPoemsByAuthor("苏轼", "song.xml")));
        // A partial author name matches nothing.
        assertTrue(parser.findPoemsByAuthor("苏", "song.xml").isEmpty());
    }

    @Test
    public void missingFileGivesEmptyLists() {
        // A missing file yields empty lists rather than an exception.
        assertTrue(parser.loadPoems("missing.xml").isEmpty());
        assertTrue(parser.searchPoems("月", 0, "missing.xml").isEmpty());
        assertTrue(parser.findPoemsByAuthor("李白", "missing.xml").isEmpty());
        assertTrue(parser.loadAuthors("missing.xml").isEmpty());
    }

    @Test
    public void nodeWithoutAChildEndsTheListKeepingThePoemsBefore() {
        // In broken.xml, reading stops at the first node that lacks a child, and the entries read
        // before it are kept.
        assertEquals(Arrays.asList("前一首"), titles(parser.loadPoems("broken.xml")));
        assertEquals(Arrays.asList("甲"), parser.loadAuthors("broken.xml"));
    }
}
