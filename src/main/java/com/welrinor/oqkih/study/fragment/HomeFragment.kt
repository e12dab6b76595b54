/*
 * Shows a question bank ("题库") as a list of chapter groups in a ParentAdapter, with a top-bar
 * button that flips between two modes. The list starts with ThisUtils.getgcjjm() under the label
 * "实践技能", and each tap swaps label and data together. Tapping a group row passes its position to
 * the adapter's addpos. onResume refreshes the list each time the fragment resumes.
 */
package com.welrinor.oqkih.study.fragment

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.welrinor.oqkih.study.R
import com.welrinor.oqkih.study.ad.AdFragment
import com.welrinor.oqkih.study.adapter.ParentAdapter
import com.welrinor.oqkih.study.util.ThisUtils

class HomeFragment : AdFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initKotlinWidget() {
        super.initKotlinWidget()
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("题库")
        val bt = requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
            .addLeftTextButton("实践技能", R.id.top_bar_left_text)
        //设置按钮图片，注意Drawable是兼容包的
        val drawable: Drawable = ContextCompat.getDrawable(mContext,R.mipmap.home_qh_)!!
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
        bt.setCompoundDrawables(drawable, null, null, null);
        bt.setBackgroundResource(R.mipmap.home_bg)
        bt.textSize = 12f
        bt.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
        // Each tap collapses the groups, swaps the label between the two mode names and loads
        // that mode's chapter groups.
        bt.setOnClickListener {
            adapter.clear()
            // The label names the mode now shown: it starts at "实践技能" with getgcjjm data, one tap
            // gives "综合笔试" with getzhbs data, and a second tap returns to the start.
            if (TextUtils.equals(bt.text,"实践技能")){
                bt.text = "综合笔试"
                adapter.setNewInstance(ThisUtils.getzhbs())
            }else{
                bt.text = "实践技能"
                adapter.setNewInstance(ThisUtils.getgcjjm())
            }
        }
        // Assigned after the click listener is set, which works because the lambda reads adapter
        // only when tapped, after init has finished.
        adapter = ParentAdapter(ThisUtils.getgcjjm())

        requireView().findViewById<RecyclerView>(R.id.recycler_zx).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_zx).adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                this@HomeFragment.adapter.addpos(position)
            }

        })
    }

    private lateinit var adapter: ParentAdapter


    override fun onResume() {
        super.onResume()
        // Relies on initKotlinWidget having assigned the lateinit adapter before the first
        // onResume; otherwise this access throws.
        adapter.notifyDataSetChanged()
    }

    /**
     * Empty body, so an ad closing in this fragment opens nothing, unlike FindFragment.
     */
    override fun fragmentAdClose() {

    }

}
