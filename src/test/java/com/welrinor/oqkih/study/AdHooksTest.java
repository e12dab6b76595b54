/*
 * Checks, under Robolectric, how screens behave around the static ad counters in AdConfig. Before
 * each test the counters are reset, ads are switched on and the ad SDK is initialised with empty
 * callbacks. The tests check three things: banner containers stay empty with ads on or off, every
 * grid tap still opens the article while the tap counter wraps, and launches of MainActivity step
 * the dialog-ad counter.
 */
package com.welrinor.oqkih.study;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrinor.oqkih.study.activity.ArticleDetailActivity;
import com.welrinor.oqkih.study.activity.DatiActivity;
import com.welrinor.oqkih.study.activity.FeedbackActivity;
import com.welrinor.oqkih.study.ad.AdConfig;
import com.welrinor.oqkih.study.ad.TTAdManagerHolder;
import com.welrinor.oqkih.study.util.SQLdm;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdHooksTest {
    @Before
    public void adsOn() throws Exception {
        // Starts the OSS stub once per run and clears the OssRequest singleton, so it is rebuilt
        // with this test's new Application.
        Flow.ossServer();
        new SQLdm().openDatabase(RuntimeEnvironment.getApplication());
        // AdConfig fields are static and outlive a test, so they are reset here so that each test
        // counts from zero.
        AdConfig.adDisable = false;
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        // Runs the work that the SDK init posted to the main looper before any screen is built.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void screensWithBannersOpenWithAdsOnAndOff() {
        // The same screens are built first with ads on (false), then with ads off (true).
        for (boolean off : new boolean[]{false, true}) {
            AdConfig.adDisable = off;
            Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            Activity dati = Robolectric.buildActivity(DatiActivity.class,
                    new Intent().putExtra("type", 1)).setup().get();
            for (Activity screen : new Activity[]{feedback, dati}) {
                assertFalse(screen.isFinishing());
                assertEquals(0, ((ViewGroup) screen.findViewById(R.id.bannerView)).getChildCount());
            }
        }
    }

    @Test
    public void articleWaitsForEveryVideoAdAndAnAdIsDueEveryRewardAmountTaps() throws Exception {
        AdConfig.rewardAmount = 3;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabSegment.selectTab(2);
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.recycler_ksdt);
        int[] countAfterTap = new int[3];
        for (int tap = 0; tap < 3; tap++) {
            grid.findViewHolderForAdapterPosition(tap).itemView.performClick();
            // Read straight after the click, before the looper runs, so it holds the value the
            // click handler left.
            countAfterTap[tap] = AdConfig.showVideoCount;
            shadowOf(getMainLooper()).idle();
            // The article must open on every tap, including the one where the counter wraps.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        }
        // The third tap requests a video (no fill here) and starts counting again.
        assertEquals(1, countAfterTap[0]);
        assertEquals(2, countAfterTap[1]);
        assertEquals(0, countAfterTap[2]);
    }

    @Test
    public void mainScreenVideoAdIsCountedPerLaunchAndLeavesTheScreenUsable() {
        // With dialogAdAmount 2, the first launch leaves the counter at 1 and the second wraps it
        // back to 0.
        AdConfig.dialogAdAmount = 2;
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, AdConfig.showDialogAdCount);
        Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, AdConfig.showDialogAdCount);
        // The first screen must still switch tabs after the later launches.
        first.tabSegment.selectTab(3);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, first.viewPager.getCurrentItem());

        // With ads off, a further launch leaves the counter at 0 instead of stepping it to 1.
        AdConfig.adDisable = true;
        Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, AdConfig.showDialogAdCount);
        assertTrue(((ViewGroup) first.findViewById(R.id.banner_view)).getChildCount() == 0);
    }
}
