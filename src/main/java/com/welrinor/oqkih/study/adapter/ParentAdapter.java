/*
 * Lists question groups (TmsModel), and each row can expand to show its chapters through a nested
 * TkchildAdapter. Expanded rows are stored by adapter position, toggled by addpos() and reset by
 * clear(). Each bind queries LitePal for the group's counts. Tapping a chapter's qib_ksxx button
 * opens ExerciseActivity for that chapter.
 */
package com.welrinor.oqkih.study.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrinor.oqkih.study.R;
import com.welrinor.oqkih.study.activity.ExerciseActivity;
import com.welrinor.oqkih.study.entity.QuestionInfo;
import com.welrinor.oqkih.study.entity.TmsModel;
import com.welrinor.oqkih.study.entity.WrongModel;
import com.welrinor.oqkih.study.entity.ChapterModel;

import java.util.ArrayList;

import org.litepal.LitePal;

/**
 * 题目的适配器
 */
public class ParentAdapter extends BaseQuickAdapter<TmsModel, BaseViewHolder> {
    /**
     * Adapter positions of expanded rows; convert() finds a row's position with getItemPosition().
     */
    private final ArrayList<Integer> expandedPositions = new ArrayList<>();

    public ParentAdapter(ArrayList<TmsModel> list) {
        super(R.layout.item_parent, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TmsModel tmsModel) {
        RecyclerView rv = baseViewHolder.getView(R.id.rv);
        if (expandedPositions.contains(getItemPosition(tmsModel))) {
            rv.setVisibility(View.VISIBLE);
            // Expanded rows hide item_line and show the tk_ icon; collapsed rows show the line and
            // tk_parents.
            baseViewHolder.setGone(R.id.item_line, false);
            baseViewHolder.setImageResource(R.id.zk, R.mipmap.tk_);
        } else {
            rv.setVisibility(View.GONE);
            baseViewHolder.setGone(R.id.item_line, true);
            baseViewHolder.setImageResource(R.id.zk, R.mipmap.tk_parents);
        }
        baseViewHolder.setText(R.id.tv_text, tmsModel.getName());
        // A new child adapter is built on every bind from tmsModel.getModel().
        TkchildAdapter tkchildAdapter = new TkchildAdapter(tmsModel.getModel());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(tkchildAdapter);
        /*
         * 答题界面的跳转
         * */
        tkchildAdapter.addChildClickViewIds(R.id.qib_ksxx);
        // Here position is the chapter's index in tmsModel.getModel(), because the child adapter
        // was built from that list.
        tkchildAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), ExerciseActivity.class);
            // querystr is a ready LitePal where clause; chapter id 12 gives "jsonbasemodel_id =
            // 12". The id is also sent as its own extra.
            intent.putExtra("querystr", "jsonbasemodel_id = " + tmsModel.getModel().get(position).getId());
            intent.putExtra("title", tmsModel.getModel().get(position).getName());
            intent.putExtra("jsonbasemodel_id", tmsModel.getModel().get(position).getId());
            getContext().startActivity(intent);
        });
        // wrongCount adds up wrong answers whose selecttype is not 3, and questionCount adds up all
        // questions, across every chapter in the group. Shown as "wrongCount/questionCount", e.g. 4
        // and 50 give "4/50".
        int wrongCount = 0;
        for (ChapterModel chapter : tmsModel.getModel()) {
            wrongCount = wrongCount + LitePal.where("jsonbasemodel_id = " + chapter.getId() + " and selecttype != 3").count(WrongModel.class);
        }
        int questionCount = 0;
        for (ChapterModel chapter : tmsModel.getModel()) {
            questionCount = questionCount + LitePal.where("jsonbasemodel_id = ?", "" + chapter.getId()).count(QuestionInfo.class);
        }

        baseViewHolder.setText(R.id.tv_count, wrongCount + "/" + questionCount);
    }

    public void addpos(int po) {
        if (expandedPositions.contains(po)) {
            // The cast makes remove() drop the value po, not the element at index po.
            expandedPositions.remove((Integer)po);
        } else {
            expandedPositions.add(po);
        }
        // Only the toggled row is rebound, which reruns its count queries.
        notifyItemChanged(po);

    }

    public void clear() {
        // Collapses every group and rebinds all rows.
        expandedPositions.clear();
        notifyDataSetChanged();
    }
}
