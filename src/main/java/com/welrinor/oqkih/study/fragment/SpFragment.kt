/*
 * Shows a one-column list of video files read from two storage folders and opens SimplePlayer for
 * a tapped entry. initKotlinWidget builds the top bar, the list and its click handler, then calls
 * initData to fill the list. A tap stores the entry in clickItem and calls showVideoAd;
 * fragmentAdClose later reads clickItem to start the player.
 */
package com.welrinor.oqkih.study.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.welrinor.oqkih.study.R
import com.welrinor.oqkih.study.activity.SimplePlayer
import com.welrinor.oqkih.study.ad.AdFragment
import com.welrinor.oqkih.study.adapter.SpkAdapter
import com.welrinor.oqkih.study.util.Utils
import com.welrinor.oqkih.study.util.oss.OssFile
import com.welrinor.oqkih.study.util.oss.OssRequest
import com.welrinor.oqkih.study.util.oss.OssRequestCallBack
import com.welrinor.oqkih.study.view.DividerItemDecoration
import org.jetbrains.anko.internals.AnkoInternals

class SpFragment : AdFragment() {

    /**
     * Both request callbacks fill this list. Only the first callback clears it, so the second
     * folder's files are added after the first folder's.
     */
    var listdata= ArrayList<OssFile>()
    lateinit var adapter: SpkAdapter
    override fun getLayoutId()=R.layout.fragment_sp

    override fun initKotlinWidget() {

        val topBar = requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
        val titleButton = topBar.addLeftTextButton("视频课", R.id.top_bar_left_text)
        titleButton.textSize=24f

        val recyclerMine = requireView().findViewById<RecyclerView>(R.id.recycler_mine)

        // A span count of 1 makes the grid a single vertical column.
        recyclerMine.layoutManager  = GridLayoutManager(activity, 1)
        // The adapter starts empty and is filled only when initData's second callback runs.
        adapter = SpkAdapter(ArrayList<OssFile>())
        requireView().findViewById<RecyclerView>(R.id.recycler_mine).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler_mine).visibility = View.VISIBLE

        initData()

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>, view: View,
                position: Int
            ) {
                // position indexes the adapter's current data, which is listdata once loading has
                // finished.
                clickItem = this@SpFragment.adapter.getItem(position)
                showVideoAd()
            }
        })

        requireView().findViewById<RecyclerView>(R.id.recycler_mine).addItemDecoration(
            DividerItemDecoration(
                activity,
                LinearLayout.HORIZONTAL,
                Utils.sp2px(activity, 16f),
                ContextCompat.getColor(mContext!!, R.color.default_bg)
            )
        )
    }

    /**
     * Each tap overwrites this, so it always holds the most recently tapped file.
     */
    private lateinit var clickItem:OssFile

    override fun fragmentAdClose() {
        if (clickItem != null) {
            // Anko passes these pairs to the started activity as intent extras under the keys
            // "title" and "url".
            val pairs = arrayOf(
                "title" to clickItem.showTitle,
                "url" to clickItem.sourceUrl
            )
            AnkoInternals.internalStartActivity(requireActivity(), SimplePlayer::class.java, pairs)
        }
    }

    // Loads both video folders one after the other, then shows the combined list
    private fun initData() {
        OssRequest.getInstance().getFileList("video/执业医师/实践技能/", object : OssRequestCallBack {
            override fun onCallBack(o: Any?) {
                // A result that is not a list, or is empty, leaves listdata empty; only elements
                // that are OssFile are kept.
                listdata.clear()
                if (o is ArrayList<*>) {
                    if (o.isNotEmpty()) {
                        for (i in o) {
                            if (i is OssFile) {
                                listdata.add(i)
                            }
                        }
                    }
                }
                // The second request starts only inside the first callback, so the two results
                // cannot interleave.
                OssRequest.getInstance().getFileList("video/执业医师/考试必备课程/", object : OssRequestCallBack {
                    override fun onCallBack(o: Any?) {
                        if (o is ArrayList<*>) {
                            if (o.isNotEmpty()) {
                                for (i in o) {
                                    if (i is OssFile) {
                                        listdata.add(i)
                                    }
                                }
                            }
                        }
                        // The adapter receives the combined list only once, after both folders
                        // have been read.
                        adapter.setNewInstance(listdata)
                    }
                })
            }
        })
    }
}
