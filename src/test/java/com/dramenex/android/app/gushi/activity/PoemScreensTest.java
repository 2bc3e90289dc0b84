/*
 * Robolectric tests of the poem screens: the category grid, the list screen loading tang.xml, its
 * author picker and search dialog, and the poem page with its font-size buttons. List loads finish
 * on a worker thread and reach the screen through a handler on the main looper. The wait helpers
 * therefore idle the main looper, or leave it unidled, to observe the states before and after.
 */
package com.dramenex.android.app.gushi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dramenex.android.app.gushi.R;
import com.dramenex.android.app.gushi.model.Poem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoemScreensTest {

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The list loads on a worker thread and is filled through the handler on the main looper. */
    private static ListAdapter awaitNewAdapter(ListView list, ListAdapter old) throws InterruptedException {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds. A result
        // counts only when the adapter is non-null and a different object from old.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (list.getAdapter() != null && list.getAdapter() != old) {
                return list.getAdapter();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the poem list was not filled");
    }

    /** Waits until a load's worker has queued message 101, leaving it unhandled on the main looper. */
    private static void awaitLoadedUnshown(GuActivity list) throws Exception {
        // Reads the private field named "handler" by reflection, so renaming that field or
        // changing message code 101 breaks this helper.
        Field field = GuActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(list);
        // The main looper is deliberately not idled here, so the queued message stays unhandled.
        for (int i = 0; i < 500 && !handler.hasMessages(101); i++) {
            Thread.sleep(10);
        }
        assertTrue(handler.hasMessages(101));
    }

    private static List<String> titles(ListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Assumes every adapter item is a Poem.
            titles.add(((Poem) adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    private static GuActivity openList(String file) {
        // The list screen takes its data file from the "file_name" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuActivity.class).putExtra("file_name", file);
        return Robolectric.buildActivity(GuActivity.class, intent).setup().get();
    }

    private static TextActivity openPoem(Poem poem) {
        // The poem travels as a Serializable "poem" extra, as in the list screen's own intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtra("poem", poem);
        return Robolectric.buildActivity(TextActivity.class, intent).setup().get();
    }

    private static Poem quietNight() {
        Poem poem = new Poem();
        poem.setTitle("静夜思");
        poem.setAuthor("李白");
        // The <br/> in the text is shown as a line break on the poem page, as the later assertion
        // on tv_desc expects.
        poem.setDesc("床前明月光，疑是地上霜。<br/>举头望明月，低头思故乡。");
        return poem;
    }

    @Test
    public void catalogShowsCategoriesAndTapOpensTheirList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.grid_catelog);
        // Two categories, and position 1 is 宋诗, with a 64-pixel-wide icon; tapping its cell passes
        // song.xml on.
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("宋诗", ((TextView) cell.findViewById(R.id.text_name)).getText().toString());
        BitmapDrawable icon = (BitmapDrawable) ((ImageView) cell.findViewById(R.id.image_icon)).getDrawable();
        assertEquals(64, icon.getBitmap().getWidth());
        cell.performClick();
        Intent intent = nextStarted(main);
        assertEquals(GuActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("song.xml", intent.getStringExtra("file_name"));
    }

    @Test
    public void poemListShowsReloadsOpensPoemAndGoesBack() throws InterruptedException {
        GuActivity list = openList("tang.xml");
        ListView poems = list.findViewById(R.id.catelog_list);
        ListAdapter adapter = awaitNewAdapter(poems, null);
        assertEquals(Arrays.asList("静夜思", "登鹳雀楼", "望庐山瀑布", "春晓"), titles(adapter));
        View row = adapter.getView(1, null, poems);
        // The title is wrapped in 《》 and followed by a trailing space.
        assertEquals("《登鹳雀楼》 ", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("王之涣", ((TextView) row.findViewById(R.id.tv_auth)).getText().toString());

        // Show-all reloads the list, so a new adapter object is awaited even though it holds the
        // same four poems.
        list.findViewById(R.id.text_all).performClick();
        adapter = awaitNewAdapter(poems, adapter);
        assertEquals(4, adapter.getCount());

        // Position 2 picks 望庐山瀑布; the row view passed comes from position 1 and does not decide
        // the item.
        poems.performItemClick(row, 2, 2);
        Intent intent = nextStarted(list);
        assertEquals(TextActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("望庐山瀑布", ((Poem) intent.getSerializableExtra("poem")).getTitle());

        list.findViewById(R.id.btn_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void authorPickerListsEachAuthorOnceAndFilters() throws Exception {
        GuActivity list = openList("tang.xml");
        ListView poems = list.findViewById(R.id.catelog_list);
        ListAdapter all = awaitNewAdapter(poems, null);

        list.findViewById(R.id.text_author).performClick();
        // The dialog is shown only after the main looper runs its pending work.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView authors = picker.findViewById(R.id.type_list);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < authors.getAdapter().getCount(); i++) {
            names.add(authors.getAdapter().getItem(i));
        }
        // 李白 has two poems in tang.xml but is listed once, in the order authors first appear.
        assertEquals(Arrays.asList("李白", "王之涣", "孟浩然"), names);

        // Picking the first author, 李白, closes the picker and starts a filtered load.
        authors.performItemClick(null, 0, 0);
        assertFalse(picker.isShowing());
        // Until the loaded list is handed to the screen, the rows shown stay those that a tap opens.
        awaitLoadedUnshown(list);
        assertEquals(4, all.getCount());
        poems.performItemClick(null, 1, 1);
        assertEquals("登鹳雀楼", ((Poem) nextStarted(list).getSerializableExtra("poem")).getTitle());
        // Once the message is handled, the list holds only 李白's two poems.
        ListAdapter filtered = awaitNewAdapter(poems, all);
        assertEquals(Arrays.asList("静夜思", "望庐山瀑布"), titles(filtered));
    }

    private static ListAdapter search(GuActivity list, ListAdapter old, int radioId, String query) throws InterruptedException {
        list.findViewById(R.id.text_search).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The radio button chooses the search mode before the query is typed and submitted.
        dialog.<RadioGroup>findViewById(R.id.radioGroup1).check(radioId);
        dialog.<EditText>findViewById(R.id.et_word).setText(query);
        dialog.findViewById(R.id.btn_search).performClick();
        assertFalse(dialog.isShowing());
        // An empty query only closes the dialog and loads nothing, so no adapter is awaited and
        // null is returned.
        return query.isEmpty() ? null : awaitNewAdapter(list.findViewById(R.id.catelog_list), old);
    }

    @Test
    public void searchFindsByTitleOrByTextAndAnEmptyQueryCloses() throws InterruptedException {
        GuActivity list = openList("tang.xml");
        ListAdapter adapter = awaitNewAdapter(list.findViewById(R.id.catelog_list), null);
        adapter = search(list, adapter, R.id.radio0, "庐山");
        assertEquals(Arrays.asList("望庐山瀑布"), titles(adapter));
        adapter = search(list, adapter, R.id.radio2, "明月");
        assertEquals(Arrays.asList("静夜思"), titles(adapter));
        search(list, adapter, R.id.radio0, "");
    }

    @Test
    public void poemPageShowsTitleAuthorTextOnABackground() {
        TextActivity page = openPoem(quietNight());
        assertEquals("静夜思", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The author line carries a "诗人:" prefix.
        assertEquals("诗人:李白", ((TextView) page.findViewById(R.id.tv_author)).getText().toString());
        assertEquals("床前明月光，疑是地上霜。\n举头望明月，低头思故乡。",
                ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());
        assertNotNull(page.findViewById(R.id.ll_root).getBackground());
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void fontSizesStepByHalfWithinFloorsAndCapsAndAreKept() {
        SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
        TextActivity page = openPoem(quietNight());
        View bigger = page.findViewById(R.id.iv_font_big);
        View smaller = page.findViewById(R.id.iv_font_small);
        bigger.performClick();
        // One tap adds 0.5 to each of the four sizes, so they started at 18, 16, 20 and 16.
        assertEquals(18.5f, config.getFloat("title_size", 0), 0);
        assertEquals(16.5f, config.getFloat("author_size", 0), 0);
        assertEquals(20.5f, config.getFloat("content_size", 0), 0);
        assertEquals(16.5f, config.getFloat("desc_size", 0), 0);
        float scaled = page.getResources().getDisplayMetrics().scaledDensity;
        // getTextSize is in pixels, which is the stored sp value times scaledDensity.
        assertEquals(18.5f * scaled, ((TextView) page.findViewById(R.id.tv_title)).getTextSize(), 0.01);

        // Twenty taps would take 10 off each size, but sizes stop at their floors: content goes
        // from 20.5 toward 10.5 and stays at 14.
        for (int i = 0; i < 20; i++) {
            smaller.performClick();
        }
        assertEquals(16f, config.getFloat("title_size", 0), 0);
        assertEquals(14f, config.getFloat("author_size", 0), 0);
        assertEquals(14f, config.getFloat("content_size", 0), 0);
        assertEquals(14f, config.getFloat("desc_size", 0), 0);
        // Twenty taps up from the floors would add 10, but caps apply: the title goes from 16
        // toward 26 and stops at 24.
        for (int i = 0; i < 20; i++) {
            bigger.performClick();
        }
        assertEquals(24f, config.getFloat("title_size", 0), 0);
        assertEquals(22f, config.getFloat("author_size", 0), 0);
        assertEquals(22f, config.getFloat("content_size", 0), 0);
        assertEquals(22f, config.getFloat("desc_size", 0), 0);

        TextActivity next = openPoem(quietNight());
        // A freshly opened page reads the kept desc size, 22 sp, from the "config" preferences.
        assertEquals(22f * scaled, ((TextView) next.findViewById(R.id.tv_desc)).getTextSize(), 0.01);
    }
}
