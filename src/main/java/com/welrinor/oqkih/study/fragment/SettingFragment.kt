/*
 * Builds the 我的 page. AdFragment inflates fragment_sp, then initKotlinWidget titles the top bar,
 * fills a vertical list with four icons and maps each tapped position to a screen.
 */
package com.welrinor.oqkih.study.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.welrinor.oqkih.study.R
import com.welrinor.oqkih.study.activity.FFActivity
import com.welrinor.oqkih.study.activity.FeedbackActivity
import com.welrinor.oqkih.study.activity.PrivacyActivity
import com.welrinor.oqkih.study.ad.AdFragment
import com.welrinor.oqkih.study.adapter.MineAdapter
import org.jetbrains.anko.startActivity

/**
 * The 我的 page: wrong-answer book, feedback, privacy policy and user agreement.
 */
class SettingFragment : AdFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_sp
    }

    override fun initKotlinWidget() {
        // requireView() is valid here because initKotlinWidget runs from onViewCreated.
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("我的")
        val recyclerMine = requireView().findViewById<RecyclerView>(R.id.recycler_mine)
        // A vertical list, one row per icon.
        recyclerMine.layoutManager = LinearLayoutManager(activity)
        // The rows are in this order, so the click positions below follow it.
        val adapter = MineAdapter(
            arrayListOf(R.drawable.mine_wrong, R.drawable.mine_feedback, R.drawable.mine_privacy, R.drawable.mine_agreement)
        )
        recyclerMine.adapter = adapter
        // A position outside 0..3 matches no branch and does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                // selecttype 2 marks the questions answered wrongly.
                0 -> mContext.startActivity<FFActivity>("title" to "错题本", "querystr" to "selecttype = 2")
                // Opens the feedback screen with no extras.
                1 -> mContext.startActivity<FeedbackActivity>()
                // Positions 2 and 3 both go through PrivacyActivity.showRule and differ only in
                // the type constant they pass.
                2 -> PrivacyActivity.showRule(mContext, PrivacyActivity.ShowPolicy)
                3 -> PrivacyActivity.showRule(mContext, PrivacyActivity.ShowUserAgreement)
            }
        }
    }
}
