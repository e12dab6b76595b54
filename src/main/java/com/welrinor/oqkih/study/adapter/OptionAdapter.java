/*
 * Shows a question's answer options and tracks which ones the user picked, in a mode set by
 * settype(). Single choice keeps one position in clickpo, and multiple choice keeps positions in
 * listpos. The screen calls setchang(position) on each tap, which updates that state and refreshes
 * the affected rows. convert() then paints a row with shape_up when selected and white otherwise,
 * and renders the option text as HTML with inline images and recoloured links.
 */
package com.welrinor.oqkih.study.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrinor.oqkih.study.R;
import com.welrinor.oqkih.study.entity.OptionsMOdel;
import com.welrinor.oqkih.study.util.ImageGetter;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends BaseQuickAdapter<OptionsMOdel, BaseViewHolder> {
    /**
     * True in multiple-choice mode; it decides whether convert() and setchang() use clickpo or
     * listpos.
     */
    private boolean ischeckbox = false;
    /**
     * Selected position in single-choice mode; -1 means nothing is chosen yet.
     */
    private int clickpo = -1;
    private ArrayList<Integer> listpos = new ArrayList<>();

    public OptionAdapter(List<OptionsMOdel> list) {
        super(R.layout.item_option, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OptionsMOdel optionsMOdel) {
        TextView tv_cent = baseViewHolder.getView(R.id.tv_cent);
        baseViewHolder.setText(R.id.tv_name, optionsMOdel.getName());
        //data中图片html的处理
        if (optionsMOdel.getContent().contains("(function(){")) {
            // Everything from the first "(function(){" to the end is cut off, so content
            // "A<b>x</b>(function(){…})" renders as "A<b>x</b>".
            String datawei = optionsMOdel.getContent().substring(optionsMOdel.getContent().indexOf("(function(){"));
            String data = optionsMOdel.getContent().replace(datawei, "");
            tv_cent.setText(getClickableHtml(data,tv_cent));
        } else {
            tv_cent.setText(getClickableHtml(optionsMOdel.getContent(),tv_cent));
        }
        if (!ischeckbox) {
            // Compares against the holder's current adapter position, so selection is kept by
            // position, not by option object.
            if (clickpo == baseViewHolder.getAdapterPosition()) {
                baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_up);
            } else baseViewHolder.itemView.setBackgroundResource(R.color.white);
        } else {
            if (listpos.contains(baseViewHolder.getAdapterPosition())) {
                baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_up);

            } else baseViewHolder.itemView.setBackgroundResource(R.color.white);
        }
    }

    public void settype(int types) {
        clickpo = -1;
        listpos = new ArrayList<>();
        // Type 1 means single choice and any other value means multiple choice; both selections
        // are reset so picks from an earlier question do not carry over.
        ischeckbox = types != 1;
    }

    public void setchang(int po) {
        notifyItemChanged(po);
        if (!ischeckbox) {
            if (clickpo == -1) {
                // On the first pick only the tapped row needs redrawing, and the call above has
                // already requested it.
                clickpo = po;
            } else {
                int copy = clickpo;
                clickpo = po;
                // Both the new row and the old row are redrawn so the highlight moves; tapping the
                // same row again leaves it selected.
                notifyItemChanged(clickpo);
                notifyItemChanged(copy);
            }
        } else {
            if (listpos.contains(po)) {
                // The cast makes remove() delete the value po rather than the element at index po;
                // for example, listpos [3, 0] with po 0 becomes [3].
                listpos.remove((Integer) po);
            } else listpos.add(po);

        }

    }

    public int getClickpo() {
        return clickpo;
    }

    public ArrayList<Integer> getListpos() {
        // Returns the live list, not a copy; settype() swaps in a new list, so a reference taken
        // earlier no longer tracks selection.
        return listpos;
    }
    private CharSequence getClickableHtml(String html,TextView textView) {
        // ImageGetter supplies the drawables for img tags and is given textView.
        Spanned spannedHtml = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, new ImageGetter(getContext(),textView), null);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // Clicking this span does nothing; it only draws the link text in #00ce88 without an
        // underline.
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#00ce88"));
            }

        };
        // Reuses the URLSpan's start, end and flags, so the new span covers exactly the link text.
        clickableHtmlBuilder.setSpan(clickable, start, end, flags);
    }
}
