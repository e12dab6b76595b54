/*
 * Drives the article grid, the course list and both video players under Robolectric, with the OSS
 * stub serving the course files. A tapped article is followed through to ArticleDetailActivity,
 * and the HTML it loads is compared with the asset text. A tapped course is checked for its title
 * and for a URL whose bytes the stub serves. plays() builds a player screen on faked media and
 * walks it through fullscreen, back and teardown. Ads are off except in the article test.
 */
package com.welrinor.oqkih.study;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.welrinor.oqkih.study.activity.ArticleDetailActivity;
import com.welrinor.oqkih.study.activity.SimplePlayer;
import com.welrinor.oqkih.study.activity.SimplePlayer1;
import com.welrinor.oqkih.study.ad.AdConfig;
import com.welrinor.oqkih.study.ad.TTAdManagerHolder;
import com.welrinor.oqkih.study.entity.DataModel;
import com.welrinor.oqkih.study.fragment.FindFragment;
import com.welrinor.oqkih.study.fragment.SpFragment;
import com.welrinor.oqkih.study.util.SQLdm;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ArticlesAndVideosTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The OSS stub is started once for the run, but the OssRequest singleton is cleared for
        // each test.
        Flow.ossServer();
        new SQLdm().openDatabase(context);
        AdConfig.adDisable = true;
    }

    /**
     * Selecting the tab and idling the looper attaches the page's fragment; get() throws
     * NoSuchElementException if no fragment of that class is attached.
     */
    private static <T extends Fragment> T page(MainActivity main, int tab, Class<T> type) {
        main.tabSegment.selectTab(tab);
        shadowOf(getMainLooper()).idle();
        return type.cast(main.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    private static View row(RecyclerView list, int row) throws InterruptedException {
        // Rows bind only after the list's data arrives, which may involve other threads;
        // Flow.until fails with "timed out" after 300 rounds.
        Flow.until(() -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void tappedArticleOpensAndShowsItsOwnCleanedText() throws Exception {
        // Ads are on here with a reward interval of 1, so the article path is checked with the ad
        // counter involved.
        AdConfig.adDisable = false;
        AdConfig.rewardAmount = 1;
        TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
            public void success() {
            }

            public void fail(int code, String msg) {
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = page(main, 2, FindFragment.class).requireView().findViewById(R.id.recycler_ksdt);
        // Rows 0 and 3 are checked; each is compared with asset file row + 1, so row 3 reads
        // tab3/4.txt.
        for (int row : new int[] {0, 3}) {
            row(grid, row).performClick();
            Intent intent = Flow.nextStarted(main);
            DataModel model = (DataModel) intent.getSerializableExtra("model");
            // The model passed in the intent must be the one at the tapped position of getMain3.
            assertEquals(DataModel.getMain3().get(row).getTitle(), model.getTitle());

            ArticleDetailActivity article = Flow.open(intent);
            WebView web = article.findViewById(R.id.webView);
            // The page is loaded through loadDataWithBaseURL, which may happen after setup
            // returns, so the test waits until the shadow records it.
            Flow.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            String data = shadowOf(web).getLastLoadDataWithBaseURL().data;
            // Only the text of .single-content is compared, so the wrapping markup may differ from
            // the asset as long as no link survives.
            String text = Jsoup.parse(data).select(".single-content").text();
            assertEquals(Jsoup.parse(Files.readString(Paths.get("src/main/assets/tab3/" + (row + 1) + ".txt")))
                    .select(".single-content").text(), text);
            assertFalse(data.contains("href"));
            assertEquals(model.getTitle(),
                    ((QMUITopBarLayout) article.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        }
    }

    @Test
    public void courseListShowsBothFoldersAndOpensThePlayer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = page(main, 1, SpFragment.class).requireView().findViewById(R.id.recycler_mine);
        // There are four rows: two courses from each of two folders, which is why the numbering
        // restarts at 01 in the expected titles.
        Flow.until(() -> list.getAdapter().getItemCount() == 4);
        String[] titles = new String[4];
        for (int i = 0; i < 4; i++) {
            titles[i] = ((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString();
        }
        assertArrayEquals(new String[] {"01-体格检查", "02-基本操作", "01-考试大纲", "02-答题技巧"}, titles);

        // Row 2 is the first course of the second folder.
        row(list, 2).performClick();
        Intent intent = Flow.nextStarted(main);
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("01-考试大纲", intent.getStringExtra("title"));
        String url = intent.getStringExtra("url");
        // The URL must point at the OSS stub whose address Flow.ossServer put in study.oss.
        assertTrue(url.startsWith(System.getProperty("study.oss") + "/"));
        // Fetching the URL and comparing bytes with the stub's file proves the URL maps to that
        // exact path.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(
                    "stubs/server/oss/study-video/video/执业医师/考试必备课程/01-考试大纲.mp4")), in.readAllBytes());
        }
        plays(intent, "01-考试大纲", url, R.id.videoPlayer);
    }

    @Test
    public void simplePlayer1PlaysTheGivenVideo() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DataModel video = DataModel.getMain2().get(0);
        // playVideo starts the player from the host, with the model's content used as the video
        // URL.
        SimplePlayer1.playVideo(host, video.getTitle(), video.getContent());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SimplePlayer1.class.getName(), intent.getComponent().getClassName());
        plays(intent, video.getTitle(), video.getContent(), R.id.video_player);
    }

    /**
     * Builds the player activity the intent names, waits for playback, checks the title and the
     * fullscreen and back handling, and expects the media player to be released when the activity
     * is destroyed.
     */
    private void plays(Intent intent, String title, String url, int playerId) throws Exception {
        DataSource source = DataSource.toDataSource(context, Uri.parse(url), null);
        // ShadowMediaPlayer needs media info registered for a data source before it accepts it;
        // this gives 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Activity activity = screen.get();
        NiceVideoPlayer player = activity.findViewById(playerId);
        // Reads the player's private mMediaPlayer field by reflection, so renaming that field
        // breaks this test.
        ShadowMediaPlayer media = shadowOf((MediaPlayer) ReflectionHelpers.getField(player, "mMediaPlayer"));
        Flow.until(() -> media.getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(source, media.getDataSource());
        ArrayList<View> found = new ArrayList<>();
        player.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // The title must appear in exactly one view of the player.
        assertEquals(1, found.size());

        found.clear();
        // The fullscreen button is found by its label text.
        player.findViewsWithText(found, "全屏", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertTrue(player.isFullScreen());
        // The first back press only leaves fullscreen; the second finishes the activity.
        activity.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        screen.pause().stop().destroy();
        // END is the state a released MediaPlayer reaches, so destroying the screen must release
        // it.
        assertEquals(ShadowMediaPlayer.State.END, media.getState());
    }
}
