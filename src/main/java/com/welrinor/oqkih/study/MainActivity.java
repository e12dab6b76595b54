/*
 * Drives the main screen. init applies a fade transition, builds four bottom tabs, fills a
 * non-swipeable pager with four fragments and links the two, then starts ads. Tab i selects page i
 * of mPages, so the two orders must stay aligned. When AdConfig.adDisable is set, ad loading is
 * skipped; otherwise a full video ad is requested and a small banner is shown in bannerView.
 * MainActivity_ViewBinding assigns the three view fields.
 */
package com.welrinor.oqkih.study;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.welrinor.oqkih.study.ad.AdActivity;
import com.welrinor.oqkih.study.ad.AdConfig;
import com.welrinor.oqkih.study.ad.AdManager;
import com.welrinor.oqkih.study.base.BaseFragment;
import com.welrinor.oqkih.study.fragment.FindFragment;
import com.welrinor.oqkih.study.fragment.HomeFragment;
import com.welrinor.oqkih.study.fragment.SpFragment;
import com.welrinor.oqkih.study.fragment.SettingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    private ArrayList<BaseFragment> mPages;
    private Map<String, Boolean> dialogMap = new HashMap<>();
    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();

        showDialogAd();
    }

    private void showDialogAd() {
        // Returning here skips the banner call too, so a disabled config loads neither the video
        // ad nor the banner.
        if (AdConfig.adDisable) return;
        // setActivity returns the manager, so this activity is set before the full video ad load
        // starts.
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        //主界面底部小横幅
        showSecondPage_SmallBanner(bannerView);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    private void initTabs() {
        // The builder is shared, so options set here carry into every build call below. All four
        // tabs get bold text, no icon scaling on selection, and the same 13sp size converted to px
        // for both the normal and selected states.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        Typeface typeface = Typeface.DEFAULT_BOLD;
        builder.setTypeface(null, typeface);
        builder.setSelectedIconScale(1f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
                .setDynamicChangeIconColor(false);
        // Each tab replaces the builder's icons and text before build, so values from the previous
        // tab never carry into the next.
        QMUITab qmuiTab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab qmuiTab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("精彩课程")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab qmuiTab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("热门推荐")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab qmuiTab4 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        tabSegment.addTab(qmuiTab1);
        tabSegment.addTab(qmuiTab2);
        tabSegment.addTab(qmuiTab3);
        tabSegment.addTab(qmuiTab4);
        // Called after all four addTab calls so the segment refreshes and shows the added tabs.
        tabSegment.notifyDataChanged();

    }

    private void initPages() {
        // Page order must match the tab order in initTabs: index 0 pairs with the first tab and
        // index 3 with the fourth.
        mPages = new ArrayList<>();
        mPages.add(new HomeFragment());
        mPages.add(new SpFragment());
        mPages.add(new FindFragment());
        mPages.add(new SettingFragment());

        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        // With swiping off, pages change only through tab selection.
        viewPager.setSwipeable(false);

        // With false, the segment keeps the tabs built in initTabs instead of taking titles from
        // the adapter, which defines no page titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * getItem returns the prebuilt fragment instances rather than creating new ones, and getCount
     * follows the list size, which is four here.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> list;

        public PageAdapter(FragmentManager mFragmentManager, List<BaseFragment> list) {
            super(mFragmentManager);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
