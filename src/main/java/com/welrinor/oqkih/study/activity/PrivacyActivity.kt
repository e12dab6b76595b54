/*
 * Shows one of three bundled HTML pages in a WebView, chosen by an int "type" extra that the
 * companion's showRule puts on the launching intent. init reads that extra and enables JavaScript.
 * It installs a client that calls the page's setCompany, textModify and setQQ functions with app
 * values once loading finishes. It then sets the bar title and loads the matching asset.
 */
package com.welrinor.oqkih.study.activity

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welrinor.oqkih.study.R
import com.welrinor.oqkih.study.base.BaseActivity
import kotlinx.android.synthetic.main.activity_privacy.*
import org.jetbrains.anko.startActivity

class PrivacyActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_privacy
    }

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val type =
            intent.getIntExtra("type", ShowPolicy)

        // Needed for the evaluateJavascript calls below to run the page's own functions.
        webView.settings.javaScriptEnabled = true
        // Installed before loadUrl runs in the when below, so the first load already reaches
        // onPageFinished. The scripts wait for that point because the page's functions exist only
        // once it has loaded.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                webView.evaluateJavascript(
                    "setCompany('" + getString(R.string.companyname) + "')"
                ) { }
                webView.evaluateJavascript(
                    "textModify('" + getString(R.string.app_name) + "')"
                ) { }
                webView.evaluateJavascript(
                    "setQQ('support@mail.example')"
                ) { }
            }
        }
        when (type) {
            ShowPolicy -> {
                topBar.setTitle("隐私政策")
                webView.loadUrl("file:///android_asset/privacy_policy.html")
            }
            ShowUserAgreement -> {
                topBar.setTitle("用户协议")
                webView.loadUrl("file:///android_asset/user_agreement.html")
            }
            VIPRULE -> {
                topBar.setTitle("购买须知")
                webView.loadUrl("file:///android_asset/vip.html")
            }
            else -> {
                topBar.setTitle("用户协议")
                webView.loadUrl("file:///android_asset/user_agreement.html")
            }
        }
    }

    companion object {
        const val ShowPolicy = 0
        const val ShowUserAgreement = 1
        const val VIPRULE = 2
        /**
         * 展示协议或者隐私政策或者购买须知入口
         * @param type 0 : ShowPolicy, 2 : VIPRULE, other : ShowUserAgreement
         */
        @JvmStatic
        fun showRule(context: Context?, type: Int) {
            if (null == context) return

            // The key "type" must match the one init reads with getIntExtra.
            context.startActivity<PrivacyActivity>(
                "type" to type
            )
        }
    }
}
