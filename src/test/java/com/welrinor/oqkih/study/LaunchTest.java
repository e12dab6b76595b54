/*
 * Follows the app's launch path under Robolectric: the privacy dialog on StartActivity,
 * LauncherActivity fetching the ad configuration, and the four tabs of MainActivity. Two
 * ConfigServer stubs serve an ads-on and an ads-off configuration. study.api points at the ads-on
 * stub for the whole class, and single tests redirect with RxHttp.setDomain, one of them to a
 * stopped server. Screenshots of the dialog and of each tab are saved along the way.
 */
package com.welrinor.oqkih.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sun.net.httpserver.HttpServer;
import com.welrinor.oqkih.study.activity.LauncherActivity;
import com.welrinor.oqkih.study.activity.StartActivity;
import com.welrinor.oqkih.study.ad.AdConfig;
import com.welrinor.oqkih.study.fragment.FindFragment;
import com.welrinor.oqkih.study.fragment.HomeFragment;
import com.welrinor.oqkih.study.fragment.SettingFragment;
import com.welrinor.oqkih.study.fragment.SpFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import rxhttp.wrapper.param.RxHttp;

/**
 * Native graphics make Flow.screenshot draw real pixels into its bitmaps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    /**
     * Started once for the class and stopped in stopServers.
     */
    private static HttpServer adsOn;
    private static HttpServer adsOff;

    @BeforeClass
    public static void startServers() throws Exception {
        adsOn = Flow.server("ConfigServer", "config-ads-on.json");
        adsOff = Flow.server("ConfigServer", "config-ads-off.json");
        // The setting that points the app at this machine.
        System.setProperty("study.api", Flow.url(adsOn) + "/m/");
        Flow.ossServer();
    }

    @AfterClass
    public static void stopServers() {
        adsOn.stop(0);
        adsOff.stop(0);
    }

    /**
     * These values differ from the server's 4 and 3, so the asserts show that the launch applied
     * the server's values.
     */
    @Before
    public void freshLaunch() {
        AdConfig.adDisable = false;
        AdConfig.rewardAmount = 10;
        AdConfig.dialogAdAmount = 8;
    }

    private Activity launchFromHomeScreen() throws Exception {
        // The package manager's launch intent exercises the manifest's launcher entry, which must
        // resolve to StartActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        return Flow.open(launch);
    }

    @Test
    public void startsFromTheLauncher() throws Exception {
        Activity start = launchFromHomeScreen();
        assertTrue(start instanceof StartActivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Flow.screenshot(dialog.getWindow().getDecorView(), "1-privacy-dialog");
        // Accepting the dialog finishes the start screen and starts LauncherActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(start.isFinishing());

        Intent launcher = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        Activity launching = Flow.open(launcher);
        // Runs the looper and the clock while the launcher's request and timers complete; it fails
        // after 300 rounds if nothing starts.
        Intent main = Flow.nextStarted(launching);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The ads-on configuration, applied as LauncherActivity reads it.
        assertFalse(AdConfig.adDisable);
        // These values come from config-ads-on.json.
        assertEquals("5001001", AdConfig.getAdAppId());
        assertEquals("887001", AdConfig.getSplashCodeId());
        assertEquals(4, AdConfig.rewardAmount);
        assertEquals(3, AdConfig.dialogAdAmount);

        MainActivity activity = Flow.open(main);
        Class<?>[] pages = {HomeFragment.class, SpFragment.class, FindFragment.class, SettingFragment.class};
        for (int tab = 0; tab < 4; tab++) {
            activity.tabSegment.selectTab(tab);
            shadowOf(getMainLooper()).idle();
            assertEquals(tab, activity.viewPager.getCurrentItem());
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) activity.viewPager.getAdapter();
            // instantiateItem returns the fragment the adapter holds for that position, so its
            // class can be checked.
            Object page = adapter.instantiateItem(activity.viewPager, tab);
            assertEquals(pages[tab], page.getClass());
            // The course list fills after setup, so the test waits for its four items before
            // taking the screenshot.
            if (page instanceof SpFragment) Flow.until(() -> ((SpFragment) page).adapter.getData().size() == 4);
            // Names run from 2-tab-1 to 5-tab-4, after 1-privacy-dialog.
            Flow.screenshot(activity.getWindow().getDecorView(), (tab + 2) + "-tab-" + (tab + 1));
        }
    }

    @Test
    public void adsOffConfigurationStillReachesMain() throws Exception {
        RxHttp.setDomain(Flow.url(adsOff));
        Activity launching = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent main = Flow.nextStarted(launching);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(AdConfig.adDisable);
    }

    @Test
    public void unreachableServerStillReachesMainWithAdsOff() throws Exception {
        // The server is started and then stopped, so its port is known but refuses connections;
        // the launch must still reach main with ads off.
        HttpServer gone = Flow.server("ConfigServer", "config-ads-on.json");
        gone.stop(0);
        RxHttp.setDomain(Flow.url(gone));
        Activity launching = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent main = Flow.nextStarted(launching);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(AdConfig.adDisable);
    }

    @Test
    public void knownAppIdRefreshesOnlyTheSwitches() throws Exception {
        // The stored app id matches the server's, and the test expects the stored video code id to
        // stay as set while adDisable and rewardAmount take the server's values.
        AdConfig.setAdAppId("5001001");
        AdConfig.setSplashCodeId("887001");
        AdConfig.setVideoCodeId("945001");
        Activity launching = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Flow.nextStarted(launching);
        assertFalse(AdConfig.adDisable);
        assertEquals("945001", AdConfig.getVideoCodeId());
        assertEquals(4, AdConfig.rewardAmount);
    }

    @Test
    public void secondStartSkipsTheDialog() throws Exception {
        Activity first = launchFromHomeScreen();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Cleared so that the next check sees only dialogs from the second launch.
        ShadowDialog.reset();

        Activity second = launchFromHomeScreen();
        // Once consent is accepted, a later launch shows no dialog and goes straight to
        // LauncherActivity.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextTime() throws Exception {
        Activity start = launchFromHomeScreen();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(start.isFinishing());
        // Declining starts nothing, and because consent is not stored, the next launch shows the
        // dialog again.
        assertNull(shadowOf(start).getNextStartedActivity());

        ShadowDialog.reset();
        launchFromHomeScreen();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
