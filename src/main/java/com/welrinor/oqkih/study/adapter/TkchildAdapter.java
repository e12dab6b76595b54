/*
 * Binds one chapter per row inside an expanded group: its name and "wrong/count". Here count is
 * the chapter's QuestionInfo rows and wrong is its WrongModel rows with selecttype 2, both read
 * from LitePal on every bind.
 */
package com.welrinor.oqkih.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrinor.oqkih.study.R;
import com.welrinor.oqkih.study.entity.QuestionInfo;
import com.welrinor.oqkih.study.entity.WrongModel;
import com.welrinor.oqkih.study.entity.ChapterModel;

import java.util.ArrayList;

import org.litepal.LitePal;

/**
 * 嵌套的子Item的适配器
 * 章节的逻辑
 */
public class TkchildAdapter extends BaseQuickAdapter<ChapterModel, BaseViewHolder> {
    public TkchildAdapter(ArrayList<ChapterModel> list) {
        super(R.layout.item_child, list);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChapterModel chapter) {
        baseViewHolder.setText(R.id.tv_text,chapter.getName());
        int count = LitePal.where("jsonbasemodel_id = ?", "" + chapter.getId()).count(QuestionInfo.class);
        int wrong = LitePal.where(" selecttype = 2 and jsonbasemodel_id = "+chapter.getId()).count(WrongModel.class);
        baseViewHolder.setText(R.id.tv_count,wrong+"/"+count);
        // The divider is hidden only on the last row; with 3 chapters, position 2 equals size 3
        // minus 1, so that row's Bottom_line is gone.
        baseViewHolder.setGone(R.id.Bottom_line,baseViewHolder.getAdapterPosition()==getData().size()-1);
    }
}
