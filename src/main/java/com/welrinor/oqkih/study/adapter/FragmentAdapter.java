/*
 * Feeds a view pager a fixed list of fragments and, optionally, a parallel list of tab titles;
 * position i maps to fragments.get(i) and titles.get(i).
 */
package com.welrinor.oqkih.study.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welrinor.oqkih.study.base.BaseFragment;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    public FragmentAdapter(@NonNull FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        // A null list becomes an empty one, so getCount() returns 0 instead of failing.
        if (fragments == null) this.fragments = new ArrayList<BaseFragment>();
    }

    public FragmentAdapter(@NonNull FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        if (fragments == null) this.fragments = new ArrayList<BaseFragment>();
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions in 0..getCount()-1.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when there is exactly one per fragment; otherwise the PagerAdapter
        // default applies, which returns null.
        if (titles != null && titles.size() == fragments.size()) {
            return titles.get(position);
        } else return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


}
