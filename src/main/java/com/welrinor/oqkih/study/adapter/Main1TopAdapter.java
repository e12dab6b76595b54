/*
 * Binds each DataModel to an item_main1_top row. The image from getImg() is loaded by Glide into
 * img, with the launcher icon shown while loading, and the title goes into title.
 */
package com.welrinor.oqkih.study.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrinor.oqkih.study.R;
import com.welrinor.oqkih.study.entity.DataModel;

import java.util.List;

public class Main1TopAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Main1TopAdapter(List<DataModel> list) {
        super(R.layout.item_main1_top, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataModel dataModel) {
        // The cast expects item_main1_top to contain an ImageView with id img.
        Glide.with(getContext())
                .load(dataModel.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title,dataModel.getTitle());
    }
}
