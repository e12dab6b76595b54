/*
 * Covers the settings tab's four entries and the screens they open, plus the feedback and privacy
 * screens on their own. A WebView shadow records every evaluated script, so the test can check the
 * exact calls the privacy page's client makes after a page finishes loading. It also checks that
 * each HTML asset defines those functions. The database is opened and ads are off before each
 * test.
 */
package com.welrinor.oqkih.study;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.welrinor.oqkih.study.activity.FFActivity;
import com.welrinor.oqkih.study.activity.FeedbackActivity;
import com.welrinor.oqkih.study.activity.PrivacyActivity;
import com.welrinor.oqkih.study.ad.AdConfig;
import com.welrinor.oqkih.study.fragment.SettingFragment;
import com.welrinor.oqkih.study.util.SQLdm;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MinePageTest.RecordingWebView.class)
public class MinePageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Keeps every script evaluated, not only the last one. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Each WebView has its own shadow, so the list holds that view's scripts only.
         */
        final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Calling super keeps ShadowWebView's own record of the last script.
            super.evaluateJavascript(script, callback);
        }
    }

    @Before
    public void setUp() {
        new SQLdm().openDatabase(context);
        AdConfig.adDisable = true;
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString();
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabSegment.selectTab(3);
        shadowOf(getMainLooper()).idle();
        SettingFragment page = (SettingFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(SettingFragment.class::isInstance).findFirst().get();
        RecyclerView rows = page.requireView().findViewById(R.id.recycler_mine);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Rows 2 and 3 both open PrivacyActivity and differ only in the type extra.
        Class<?>[] screens = {FFActivity.class, FeedbackActivity.class, PrivacyActivity.class, PrivacyActivity.class};
        for (int row = 0; row < 4; row++) {
            int i = row;
            // A copy of row for the lambda, which needs an effectively final variable.
            Flow.until(() -> rows.findViewHolderForAdapterPosition(i) != null);
            rows.findViewHolderForAdapterPosition(row).itemView.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[row].getName(), next.getComponent().getClassName());
            if (row == 0) {
                assertEquals("错题本", next.getStringExtra("title"));
                // Row 0 passes a title and a query string to the error list screen.
                assertEquals("selecttype = 2", next.getStringExtra("querystr"));
            } else if (row > 1) {
                // Row 2 sends type 0 and row 3 sends type 1.
                assertEquals(row - 2, next.getIntExtra("type", -1));
            }
        }
    }

    @Test
    public void feedbackSubmitThanksAndCloses() throws Exception {
        Activity feedback = Flow.open(new Intent(context, FeedbackActivity.class));
        // Submitting with every field left empty is enough to show the thanks toast and finish.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyPagesLoadTheirAssetAndFillInTheNames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] assets = {"privacy_policy.html", "user_agreement.html", "vip.html"};
        String[] titles = {"隐私政策", "用户协议", "购买须知"};
        // Each type doubles as an index into assets and titles, so ShowPolicy, ShowUserAgreement
        // and VIPRULE must be 0, 1 and 2.
        int[] types = {PrivacyActivity.ShowPolicy, PrivacyActivity.ShowUserAgreement, PrivacyActivity.VIPRULE};
        for (int type : types) {
            PrivacyActivity.showRule(host, type);
            Activity privacy = Flow.open(shadowOf(host).getNextStartedActivity());
            WebView web = privacy.findViewById(R.id.webView);
            String url = "file:///android_asset/" + assets[type];
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            assertEquals(titles[type], title(privacy));

            // The shadow loads nothing, so onPageFinished is called by hand to run the client's
            // scripts.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            // The calls must come in exactly this order and number: company name, app name, then
            // contact address.
            assertEquals(Arrays.asList(
                    "setCompany('" + context.getString(R.string.companyname) + "')",
                    "textModify('" + context.getString(R.string.app_name) + "')",
                    "setQQ('support@mail.example')"), ((RecordingWebView) Shadow.extract(web)).scripts);
            // The asset is read from the source tree so the test can check that it defines every
            // function the client calls.
            String html = new String(Files.readAllBytes(Paths.get("src/main/assets", assets[type])), "UTF-8");
            for (String function : new String[] {"setCompany", "textModify", "setQQ"}) {
                assertTrue(assets[type] + " lacks " + function, html.contains("function " + function + "("));
            }
        }
    }
}
