/*
 * Shows a feedback page with a title, a back button and a banner placed in bannerView. Pressing
 * the submit image only shows a long thank-you toast and closes the screen; nothing is sent or
 * stored here.
 */
package com.welrinor.oqkih.study.activity

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.welrinor.oqkih.study.R
import com.welrinor.oqkih.study.ad.AdActivity

class FeedbackActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_feedback
    }

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("问题反馈")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.submit).setOnClickListener {
            Toast.makeText(this,"谢谢您的宝贵意见~",Toast.LENGTH_LONG).show()
            finish()
        }
        showSecondPage_SmallBanner(findViewById<FrameLayout>(R.id.bannerView))
    }
}
