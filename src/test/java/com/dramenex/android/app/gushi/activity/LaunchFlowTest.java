/*
 * Robolectric tests of the entry screens. They cover the first-launch prompt, stored as "isFirst"
 * in the "install" preferences, and its links to the agreement and policy pages. They also cover
 * the later-launch splash timing, when ad dismissal opens the catalog, the welcome delay, the
 * second entry screen and the floating privacy icon. Helpers read and seed that preference, take
 * the next started activity and fetch the showing popup.
 */
package com.dramenex.android.app.gushi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private boolean isFirst() {
        // With no stored value the default true makes a fresh install read as a first launch.
        return app.getSharedPreferences("install", Context.MODE_PRIVATE).getBoolean("isFirst", true);
    }

    private void acceptedBefore() {
        // commit() writes synchronously, so the activity built right after already sees the prompt
        // as accepted.
        app.getSharedPreferences("install", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
    }

    private static String nextStarted(Activity activity) {
        // The shadow hands each started intent out once, so a later call sees only newer starts
        // and gives null when there are none.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private View latestPopup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Fails the test unless the most recent popup is still showing.
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void firstLaunchPromptAcceptedOpensCatalog() {
        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        latestPopup().findViewById(id("sure")).performClick();
        assertFalse(isFirst());
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void promptLinksOpenAgreementAndPolicyPages() {
        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        TextView text = latestPopup().findViewById(id("text"));
        // The prompt text must carry exactly two clickable spans, checked in the order getSpans
        // returns them.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] pages = {"file:///android_asset/user.html", "file:///android_asset/privacy.html"};
        String[] titles = {"服务协议", "隐私政策"};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(text);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            // The intent each link starts is replayed into a real AdWebViewActivity to check the
            // loaded URL and the title.
            AdWebViewActivity page = Robolectric.buildActivity(AdWebViewActivity.class, intent).setup().get();
            WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(pages[i], shadowOf(webView).getLastLoadedUrl());
            assertEquals(titles[i], page.getTitle());
        }
        // Opening the linked pages does not count as accepting the prompt.
        assertTrue(isFirst());
    }

    @Test
    public void laterLaunchWithNoAdOpensCatalogAfterThreeSeconds() throws InterruptedException {
        acceptedBefore();
        AdSplashActivity splash = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        ViewGroup.LayoutParams params = splash.findViewById(id("splash_ad_container")).getLayoutParams();
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, params.width);
        // The container spans the full width and 85 percent of the height, truncated by the int
        // cast: a height of 800 pixels gives 680.
        assertEquals((int) (app.getResources().getDisplayMetrics().heightPixels * 0.85), params.height);
        assertNull(shadowOf(app).getLatestPopupWindow());
        assertFalse(splash.isFinishing());
        // The wait uses wall-clock sleeps rather than idling the looper, giving up after 100
        // rounds of 100 ms, which is 10 seconds.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void adDismissalOpensCatalogOnlyWhileResumedAndOnce() {
        acceptedBefore();
        ActivityController<AdSplashActivity> controller = Robolectric.buildActivity(AdSplashActivity.class).setup();
        AdSplashActivity splash = controller.get();
        // A dismissal while paused must not start the catalog at once; it is started on the next
        // resume.
        controller.pause();
        splash.onAdDismiss(null, null);
        assertNull(nextStarted(splash));
        controller.resume();
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        // After the catalog was opened, a further dismissal and another pause and resume must
        // start nothing more.
        splash.onAdDismiss(null, null);
        controller.pause().resume();
        assertNull(nextStarted(splash));

        // A splash that is resumed when the ad is dismissed opens the catalog straight away.
        AdSplashActivity resumed = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        resumed.onAdDismiss(null, null);
        assertEquals(MainActivity.class.getName(), nextStarted(resumed));
    }

    @Test
    public void welcomeOpensCatalogAfterTwoAndAHalfSeconds() {
        WelActivity welcome = Robolectric.buildActivity(WelActivity.class).setup().get();
        // At 2400 ms nothing has started; the next 100 ms reach 2500 ms, when the catalog opens
        // and the welcome screen finishes.
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        assertNull(nextStarted(welcome));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void secondEntryScreenPromptsAndItsButtonOpensCatalog() {
        MainTwoActivity entry = Robolectric.buildActivity(MainTwoActivity.class).setup().get();
        latestPopup().findViewById(id("sure")).performClick();
        assertFalse(isFirst());
        // The button is clicked only after the prompt is accepted.
        entry.findViewById(id("bt4")).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(entry));
    }

    @Test
    public void floatingPrivacyIconReopensPrompt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The catalog screen shows no prompt by itself.
        assertNull(shadowOf(app).getLatestPopupWindow());
        ImageView icon = null;
        // The icon is found among the views added to the window manager by android.R.id.icon; if
        // several match, the last one is kept.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews()) {
            if (view.getId() == android.R.id.icon) {
                icon = (ImageView) view;
            }
        }
        assertTrue(icon.getDrawable() != null);
        icon.performClick();
        assertTrue(latestPopup().findViewById(id("sure")) != null);
    }
}
