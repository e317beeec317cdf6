/*
 * Drives the app's screens in Robolectric from the launcher onward and checks where each tap or
 * back press leads, using the intents the shadow application records and the screens that
 * AppHost.follow brings up. Most tests call start() first even when they then launch a screen
 * directly, so the app's startup has run before the screen under test opens. Some tests write the
 * "AppIconCustom" preference before launching a screen to steer which app list it shows.
 */
package com.fenrivio.airconditional.remotelloyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivio.airconditional.remotelloyd.Admob.ExitActivity;
import com.fenrivio.airconditional.remotelloyd.Admob.MoreAd.MoreAdActivity;
import com.fenrivio.airconditional.remotelloyd.activity.FirstActivity;
import com.fenrivio.airconditional.remotelloyd.activity.GuideacActivity;
import com.fenrivio.airconditional.remotelloyd.activity.HowToUseActivity;
import com.fenrivio.airconditional.remotelloyd.activity.HowtoEnglishActivity;
import com.fenrivio.airconditional.remotelloyd.activity.HowtoHindiActivity;
import com.fenrivio.airconditional.remotelloyd.activity.LetsStartActivity;
import com.fenrivio.airconditional.remotelloyd.activity.LoaderoneActivity;
import com.fenrivio.airconditional.remotelloyd.activity.NextActivity;
import com.fenrivio.airconditional.remotelloyd.moreremote.Other_PowerButtonPage;
import com.fenrivio.airconditional.remotelloyd.moreremote.Other_SelectDevice;
import com.fenrivio.airconditional.remotelloyd.myremote.MY_PowerButtonPage;
import com.fenrivio.airconditional.remotelloyd.mysaveremote.FavoriteActivity;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import start.AppHost;

public class NavigationTest extends AppTest {

    /**
     * Back on NextActivity does not leave the app: it queues ExitActivity, and the later tap on
     * next both opens LetsStartActivity and finishes NextActivity.
     */
    @Test
    public void nextLeadsToLetsStartAndBackOpensTheExitScreen() throws Exception {
        NextActivity next = start();
        next.onBackPressed();
        // started() pops the oldest recorded intent from the shadow application, so this reads the
        // intent that back just queued and not an older one.
        assertEquals(ExitActivity.class.getName(), started().getComponent().getClassName());
        Activity letsStart = open(next, R.id.next);
        assertTrue(letsStart instanceof LetsStartActivity);
        assertTrue(next.isFinishing());
        letsStart.onBackPressed();
        assertEquals(ExitActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Rate, share and privacy stay on the same screen and are checked through the intent or toast
     * each leaves; only more and letstart are followed into new screens.
     */
    @Test
    public void letsStartOpensHomeRatesSharesAndShowsMoreApps() throws Exception {
        Activity letsStart = open(start(), R.id.next);
        letsStart.findViewById(R.id.rate).performClick();
        // The rate link is built from the running package name, so it follows the package the test
        // runs under.
        assertEquals("market://details?id=" + app.getPackageName(), started().getDataString());
        letsStart.findViewById(R.id.share).performClick();
        // On the test phone the share tap produces this toast and no recorded intent.
        assertEquals("No app here can share", ShadowToast.getTextOfLatestToast());
        letsStart.findViewById(R.id.privacy).performClick();
        assertEquals("https://privacy.example/policy", started().getDataString());
        assertEquals(View.VISIBLE, letsStart.findViewById(R.id.more).getVisibility());
        assertTrue(open(letsStart, R.id.more) instanceof MoreAdActivity);
        assertTrue(open(letsStart, R.id.letstart) instanceof FirstActivity);
    }

    /**
     * start() runs first so SharPrefrence has its helper; the empty list is stored before
     * LetsStartActivity is created so the screen reads it while setting itself up.
     */
    @Test
    public void theMoreButtonHidesForAnEmptyAppList() throws Exception {
        start();
        SharPrefrence.getPrefsHelper().setData("AppIconCustom", "[]");
        Activity letsStart = AppHost.launch(new Intent(app, LetsStartActivity.class));
        assertEquals(View.GONE, letsStart.findViewById(R.id.more).getVisibility());
    }

    @Test
    public void exitShowsTheAppsAndYesClosesTheTaskNoGoesBack() throws Exception {
        start();
        ExitActivity exit = (ExitActivity) AppHost.launch(new Intent(app, ExitActivity.class));
        RecyclerView grid = exit.findViewById(R.id.recycler_view);
        // The exit grid lays out its apps three to a row beside a visible ad card.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.cd_ad).getVisibility());
        // The item at adapter position 1 is checked, and its more button opens that app's link.
        assertEquals("Fan Remote", text(firstItem(grid, 1), R.id.appname));
        firstItem(grid, 1).findViewById(R.id.more).performClick();
        assertEquals("https://apps.example/fan-remote", started().getDataString());

        // No queues LetsStartActivity; yes finishes the exit screen itself.
        exit.findViewById(R.id.btnno).performClick();
        assertEquals(LetsStartActivity.class.getName(), started().getComponent().getClassName());
        exit.findViewById(R.id.btnyes).performClick();
        assertTrue(exit.isFinishing());
    }

    /**
     * The second entry has no appUrl, and the third entry, though complete, is dropped as well, so
     * reading stops at the first entry that fails rather than skipping it.
     */
    @Test
    public void moreAppsKeepsTheEntriesBeforeABrokenOne() throws Exception {
        start();
        SharPrefrence.getPrefsHelper().setData("AppIconCustom",
                "[{\"appIcon\":\"\",\"appName\":\"Light\",\"appUrl\":\"https://apps.example/light\"},{\"appName\":\"no url\"},"
                        + "{\"appIcon\":\"\",\"appName\":\"Later\",\"appUrl\":\"https://apps.example/later\"}]");
        MoreAdActivity more = (MoreAdActivity) AppHost.launch(new Intent(app, MoreAdActivity.class));
        assertEquals("More Apps", text(more, R.id.tvtitle));
        // appList holds only "Light": one entry out of the three stored.
        assertEquals(1, more.appList.size());
        firstItem(more.findViewById(R.id.recycler_view), 0).performClick();
        assertEquals("https://apps.example/light", started().getDataString());
    }

    /**
     * Returns the bound item view at an adapter position, not only the first; the grid must
     * already have laid out that position or the holder lookup gives null.
     */
    private static View firstItem(View grid, int position) {
        return ((RecyclerView) grid).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each open taps a tile on the same home screen, which stays open behind the new screen so the
     * next tile can still be found; only mback finishes it.
     */
    @Test
    public void homeMenuOpensEachScreenAndBackCloses() throws Exception {
        start();
        Activity home = AppHost.launch(new Intent(app, FirstActivity.class));
        assertTrue(open(home, R.id.typeofac) instanceof TypeofacActivity);
        assertTrue(open(home, R.id.more) instanceof Other_SelectDevice);
        assertTrue(open(home, R.id.lgremotes) instanceof LoaderoneActivity);
        assertTrue(open(home, R.id.savedremote) instanceof FavoriteActivity);
        assertTrue(open(home, R.id.howtouse) instanceof HowToUseActivity);
        home.findViewById(R.id.mback).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void everyTypeOfAcTileOpensTheBrandList() throws Exception {
        start();
        Activity types = AppHost.launch(new Intent(app, TypeofacActivity.class));
        // All six AC-type tiles lead to the same brand list screen.
        for (int tile : new int[]{R.id.one, R.id.onef, R.id.two, R.id.twof, R.id.three, R.id.other}) {
            assertTrue(open(types, tile) instanceof Other_SelectDevice);
        }
    }

    @Test
    public void guidesShowTheirTexts() throws Exception {
        start();
        Activity howToUse = AppHost.launch(new Intent(app, HowToUseActivity.class));
        Activity acGuide = open(howToUse, R.id.acguide);
        // The English guide is checked by the start of its text; the Hindi guide only by its type.
        assertTrue(text(open(acGuide, R.id.english), R.id.englishtxt).startsWith("Please read the below messages"));
        assertTrue(open(acGuide, R.id.hindi) instanceof HowtoHindiActivity);
        Activity types = open(howToUse, R.id.guidetypeofac);
        assertTrue(types instanceof GuideacActivity);
        // Each of the eight AC kinds opens the same description screen.
        for (int type : new int[]{R.id.central, R.id.ductless, R.id.window, R.id.portable, R.id.floormount,
                R.id.hybrid, R.id.smartair, R.id.geothermal}) {
            assertTrue(open(types, type) instanceof DiscriptionActivity);
        }
    }

    /**
     * LoaderActivity keeps next hidden while its animation plays; after 4.5 s of main-looper time
     * the animation view is gone and next can be tapped.
     */
    @Test
    public void loadersShowNextAfterTheAnimationAndOpenThePowerTest() throws Exception {
        start();
        Activity loader = AppHost.launch(new Intent(app, LoaderActivity.class).putExtra("path", "remote/ac/daikin"));
        assertEquals(View.GONE, loader.findViewById(R.id.next).getVisibility());
        idle(4500);
        assertEquals(View.GONE, loader.findViewById(R.id.lottie_main).getVisibility());
        Activity powerTest = open(loader, R.id.next);
        assertTrue(powerTest instanceof Other_PowerButtonPage);
        // The "path" extra given to the loader is handed on unchanged to the brand power test.
        assertEquals("remote/ac/daikin", ((Other_PowerButtonPage) powerTest).path);

        // LoaderoneActivity is started without a path and leads to the Lloyd power test page
        // instead.
        Activity lloydLoader = AppHost.launch(new Intent(app, LoaderoneActivity.class));
        idle(4500);
        assertTrue(open(lloydLoader, R.id.next) instanceof MY_PowerButtonPage);
    }
}
