/*
 * Lists OssFile entries as item_spk rows, each showing only getShowTitle() in tv_name; no click
 * handling is set here.
 */
package com.welrinor.oqkih.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrinor.oqkih.study.R;
import com.welrinor.oqkih.study.util.oss.OssFile;

import java.util.ArrayList;

public class SpkAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {
    public SpkAdapter(ArrayList<OssFile> list) {
        super(R.layout.item_spk, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OssFile ossFile) {
        baseViewHolder.setText(R.id.tv_name, ossFile.getShowTitle());
    }
}
