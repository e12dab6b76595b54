/*
 * Renders each Integer in the list as a drawable resource id in iv_item_mine of an item_mine row.
 */
package com.welrinor.oqkih.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrinor.oqkih.study.R;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public MineAdapter(List<Integer> list) {
        super(R.layout.item_mine, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setImageResource(R.id.iv_item_mine,integer);
    }


}
