/*
 * Lists "热门推荐" items from DataModel.getMain3() in a two-column grid and puts each item behind a
 * video ad. A tap stores the item in model and calls showVideoAd. When the ad closes,
 * fragmentAdClose opens ArticleDetailActivity for the stored item and clears it, so model carries
 * the choice from click to ad close.
 */
package com.welrinor.oqkih.study.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.welrinor.oqkih.study.R
import com.welrinor.oqkih.study.activity.ArticleDetailActivity
import com.welrinor.oqkih.study.ad.AdFragment
import com.welrinor.oqkih.study.adapter.HomeAdapter
import com.welrinor.oqkih.study.decoration.GridSpaceItemDecoration
import com.welrinor.oqkih.study.entity.DataModel
import com.welrinor.oqkih.study.entity.KaosModel
import android.view.View

class FindFragment : AdFragment() {
    private lateinit var adapter: HomeAdapter
    private val  listdata = ArrayList<KaosModel>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_find

    }

    override fun initKotlinWidget() {

      requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("热门推荐")
       adapter =  HomeAdapter(DataModel.getMain3())
        requireView().findViewById<RecyclerView>(R.id.recycler_ksdt).layoutManager = GridLayoutManager(context,2)
        // The span count 2 matches the GridLayoutManager above; both gaps are converted from dp to
        // pixels for the current screen density.
        requireView().findViewById<RecyclerView>(R.id.recycler_ksdt).addItemDecoration(
            GridSpaceItemDecoration(
                2,
                QMUIDisplayHelper.dp2px(
                    context,
                    22
                ),
                QMUIDisplayHelper.dp2px(
                    context,
                    12
                )
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_ksdt).adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                model = this@FindFragment.adapter.getItem(position)
                showVideoAd()
            }

        })
    }
    private var model: DataModel? = null
    override fun fragmentAdClose() {
        super.fragmentAdClose()
        // post puts the launch on the view's message queue, so it runs after this ad-close
        // callback has returned.
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).post {
            model?.let { ArticleDetailActivity.showDetail(mContext, it) }
            // Clearing it means a later ad close with no new tap opens nothing.
            model = null
        }
    }


}
