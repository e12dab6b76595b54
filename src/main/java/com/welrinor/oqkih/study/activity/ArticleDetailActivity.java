/*
 * Shows one article. showDetail starts the activity with a serializable DataModel, and init reads
 * it back to set the title and the asset path. getArticle parses that asset's HTML off the main
 * thread, then posts the cleaned HTML back to the UI thread, where the loading indicator is hidden
 * and webView loads the page. A small banner is also requested.
 */
package com.welrinor.oqkih.study.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.welrinor.oqkih.study.R;
import com.welrinor.oqkih.study.ad.AdActivity;
import com.welrinor.oqkih.study.entity.DataModel;
import com.welrinor.oqkih.study.util.ThisUtils;
import com.welrinor.oqkih.study.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    public static void showDetail(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @BindView(R.id.banner_view)
    ViewGroup bannerView;

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requires the extra put by showDetail; without it model is null and getTitle throws.
        final DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());
        // The model's content is treated as an asset path, not as HTML.
        getArticle(model.getContent());
        //二级页面底部横幅
        showSecondPage_SmallBanner(bannerView);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }

    private void getArticle(final String url) {
        // The loading indicator shown here is hidden only in the runnable posted after parsing.
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                String str = ThisUtils.getStringFromAssets(url);
                final Document doc = Jsoup.parse(str);
                Elements content = doc.getElementsByClass("single-content");
                Elements imgs = doc.getElementsByTag("img");
                // Inline styles are dropped and width is forced to 100% so images scale to the web
                // view's width.
                for (Element emt : imgs) {
                    emt.removeAttr("style");
                    emt.attr("width", "100%").attr("height", "auto");
                }
                Elements aas = doc.getElementsByTag("a");
                // Removing href leaves link text visible but not navigable.
                for (Element emt : aas) {
                    emt.removeAttr("href");
                }
                Elements relp = doc.getElementsByClass("reply-read");
                if (relp != null) {
                    relp.remove();
                }
                str = doc.html();
                if (str.contains("举报/反馈")) {
                    str = str.replace("举报/反馈", "");
                }
                final String finalStr = str;
                // Posting to topBar moves the WebView and loading-indicator calls onto the UI
                // thread, which Android requires for view access.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        webView.loadDataWithBaseURL(null, finalStr, "text/html", "utf-8", null);
                    }
                });

            }
        }.start();

    }
}
