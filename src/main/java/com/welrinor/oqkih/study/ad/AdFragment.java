package com.welrinor.oqkih.study.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrinor.oqkih.study.base.BaseFragment;

/**
 * Pages with ads: inflates getLayoutId(), then initKotlinWidget() sets up the views.
 */
public abstract class AdFragment extends BaseFragment {
    protected Context mContext;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initKotlinWidget();
    }

    protected void initKotlinWidget() {
    }

    /**
     * Plays a video ad when it is due; fragmentAdClose() follows exactly once in every case.
     */
    public void showVideoAd() {
        AdManager.showVideoAd(requireActivity(), this::fragmentAdClose);
    }

    /**
     * Called when the video ad closes, fails or is not shown.
     */
    protected void fragmentAdClose() {
    }
}
