/*
 * Shows one of two question lists in a RecyclerView, chosen by the intent's "type" extra, plus a
 * small banner ad in bannerView; item taps are passed to the adapter's addpos, and every resume
 * rebinds the rows.
 */
package com.welrinor.oqkih.study.activity

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.welrinor.oqkih.study.R
import com.welrinor.oqkih.study.ad.AdActivity
import com.welrinor.oqkih.study.adapter.ParentAdapter
import com.welrinor.oqkih.study.util.ThisUtils

class DatiActivity : AdActivity() {
    private lateinit var adapter: ParentAdapter

    override fun init() {
        // Both branches below overwrite this title.
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("题库")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }
        // A missing extra yields 0, so any value except 1 selects the advanced list.
        val type = intent.getIntExtra("type", 0)
        // The list given here is replaced by setNewInstance in both branches below.
        adapter = ParentAdapter(ThisUtils.getgcjjm())
        if (type == 1) {
            findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("基础题库")
            adapter.setNewInstance(ThisUtils.getgcjjm())
        } else {
            findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("进阶学习")
            adapter.setNewInstance(ThisUtils.getzhbs())
        }
        findViewById<RecyclerView>(R.id.recycler_zx).layoutManager = LinearLayoutManager(mActivity)
        findViewById<RecyclerView>(R.id.recycler_zx).adapter = adapter
        adapter.setOnItemClickListener { _, _, i ->
            adapter.addpos(i)
        }
        showSecondPage_SmallBanner(findViewById<FrameLayout>(R.id.bannerView))
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row each time the activity returns to the foreground.
        adapter.notifyDataSetChanged()
    }

    override fun getContentViewId(): Int = R.layout.fragment_home
}
