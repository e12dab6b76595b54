/*
 * Shows the stored text for one article: the "title" extra, or "" if absent, is both the bar title
 * and the key for a LitePal lookup of KaosModel.
 */
package com.welrinor.oqkih.study.activity

import com.welrinor.oqkih.study.R
import com.welrinor.oqkih.study.ad.AdActivity
import com.welrinor.oqkih.study.entity.KaosModel
import kotlinx.android.synthetic.main.activity_zhixun.*
import org.litepal.LitePal

class ZhixunActivity : AdActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_zhixun
    }

    override fun init() {
        val title = intent.getStringExtra("title")?:""
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.setTitle(title)
        getdetails(title)
        showSecondPage_SmallBanner(bannerView)
    }

    private fun getdetails(title: String) {
        // The ? placeholder binds title as a query parameter; findFirst returns the first matching
        // row.
        val kaosModel = LitePal.where("title = ?", title).findFirst(KaosModel::class.java)
        tv_context.text = kaosModel.details
    }

}
