/*
 * Picks one of three row layouts for each DataModel by its item type, then binds the same image
 * and title into whichever layout was chosen.
 */
package com.welrinor.oqkih.study.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrinor.oqkih.study.R;
import com.welrinor.oqkih.study.entity.DataModel;

import java.util.List;

public class Tab2Adapter extends BaseMultiItemQuickAdapter<DataModel,BaseViewHolder> {
    public Tab2Adapter(List<DataModel> data) {
        super(data);
        //判断数据返回的类型
        addItemType(1, R.layout.item_main2_one);
        // Types 1, 2 and 3 map to item_main2_one, item_main2_two and item_main2_three; convert()
        // binds img and title for every type, so each layout is expected to hold both ids.
        addItemType(2, R.layout.item_main2_two);
        addItemType(3, R.layout.item_main2_three);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataModel dataModel) {
        Glide.with(getContext())
                .load(dataModel.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title,dataModel.getTitle());
    }
}
