/*
 * Steps through stored WrongModel records one question at a time. For each record it loads the
 * linked QuestionInfo from LitePal and renders the HTML stem, the options and the analysis. init()
 * runs the where clause passed in the "querystr" extra. setdata() then redraws the page for index
 * pos, which the previous and next buttons move. Moving forward first writes the current choice
 * back into a WrongModel row keyed by questioninfo_id, so questinfo and optionAdapter must still
 * describe the outgoing question when that save runs. The analysis buttons only toggle views that
 * setdata() has already filled.
 */
package com.welrinor.oqkih.study.activity

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.welrinor.oqkih.study.R
import com.welrinor.oqkih.study.ad.AdActivity
import com.welrinor.oqkih.study.adapter.OptionAdapter
import com.welrinor.oqkih.study.entity.QuestionInfo
import com.welrinor.oqkih.study.entity.WrongModel
import com.welrinor.oqkih.study.util.ImageGetter
import org.litepal.LitePal

/**
 * @类名:FFActivity
 */
class FFActivity : AdActivity(), View.OnTouchListener {
    /**
     * Records matched by the extra's where clause; each holds a questioninfo_id that setdata()
     * resolves to a QuestionInfo.
     */
    private lateinit var listdata: ArrayList<WrongModel>
    /**
     * Index of the shown record; the two buttons keep it within 0..listdata.size-1.
     */
    private var pos: Int = 0
    /**
     * One adapter serves every question; setdata() swaps its type and option list instead of
     * creating a new adapter.
     */
    private var optionAdapter: OptionAdapter = OptionAdapter(java.util.ArrayList())
    /**
     * Placeholder until setdata() loads a real question; the click handlers treat it as the
     * question on screen.
     */
    private var questinfo: QuestionInfo = QuestionInfo()
    override fun getContentViewId(): Int {
        return R.layout.activity_ffactivity
    }

    override fun init() {
        val title = intent.getStringExtra("title")
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle(title)
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // The extra is used directly as the where condition, and the second argument true asks
        // LitePal to load associated models eagerly.
        listdata = LitePal.where(intent.getStringExtra("querystr")).find(WrongModel::class.java,true) as ArrayList<WrongModel>
        // With no rows there is nothing to index, so the screen closes before any listener or
        // setdata() can read listdata[pos].
        if (listdata.size==0){
            Toast.makeText(this,"暂无数据",Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        showSecondPage_SmallBanner(findViewById<FrameLayout>(R.id.bannerView))
        // Routed to onTouch below so the text box can scroll inside the outer scroll view.
        findViewById<EditText>(R.id.etinput).setOnTouchListener(this)

        /**
         * 上一题
         */
        findViewById<QMUIAlphaTextView>(R.id.qib_upyt).setOnClickListener {
            // On the first question the press changes nothing, and going back saves no answer.
            if (pos!=0){
                pos--
                setdata()
            }else{
                pos= 0
            }
        }
        /**
         * 下一题
         */
        findViewById<QMUIAlphaTextView>(R.id.qib_downyt).setOnClickListener {
            // The answer to the question being left is saved first, while questinfo still holds
            // it. On the last question the screen then closes.
            when(questinfo.questionType){
                1->{
                    // getabc turns the tapped index into a letter; an index outside 0..5 gives an
                    // empty string.
                    val choice = getabc(optionAdapter.clickpo)
                    //保存错误信息
                    questinfo.save();
                    // The existing record for this question is reused when found, so repeated
                    // visits update one row instead of adding another.
                    var wrongModel = LitePal.where("questioninfo_id =?", questinfo.id.toString()).findFirst(WrongModel::class.java)
                    if (wrongModel==null){
                        wrongModel= WrongModel()
                    }
                    wrongModel.questiontype=questinfo.questionType
                    wrongModel.questioninfo_id=questinfo.id
                    wrongModel.selectcheck=choice
                    wrongModel.save()
                }
                2->{
                    if (optionAdapter.listpos!=null){
                        var positions:ArrayList<Int> = optionAdapter.listpos
                        // positions is the adapter's own list, so this sorts it in place. Ascending
                        // order makes the letters join in order, for example [2,0,3] gives
                        // "A,C,D".
                        positions.sortWith { a, b -> a-b }
                        var choices = "";
                        for (i in positions) {
                            if (choices == "") choices = getabc(i) else choices = choices + "," + getabc(i)
                        }
                        // Same reuse-or-create lookup as the single-choice branch, written with
                        // the elvis operator.
                        val wrongModel = LitePal.where("questioninfo_id =?", questinfo.id.toString()).findFirst(WrongModel::class.java) ?: WrongModel()
                        wrongModel.questiontype=questinfo.questionType
                        wrongModel.questioninfo_id=questinfo.id
                        wrongModel.selectcheck=choices
                        wrongModel.save()
                    }
                }
            }

            // This runs only after the save, because setdata() replaces questinfo and the adapter
            // contents. On the last record, e.g. pos 4 of 5, the screen closes instead of
            // advancing.
            if (pos!=listdata.size-1){
                pos++
                setdata()
            }else{
                Toast.makeText(this,"已经最后一题", Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        //        点击解析
        findViewById<QMUIAlphaTextView>(R.id.tvjx).setOnClickListener {
            visibility(true)
            var answer=""
            // visibility(true) runs first, so the else branch hides both answer lines again for
            // types other than 1 and 2. For those types answer stays "".
            when(questinfo.questionType){
                1->{
                    answer= getabc(optionAdapter.clickpo)
                }
                2->{//多选
                    if (optionAdapter.listpos!=null){
                        var positions:ArrayList<Int> = optionAdapter.listpos
                        positions.sortWith { a, b -> a-b }
                        var choices = "";
                        for (i in positions) {
                            if (choices == "") choices = getabc(i) else choices = choices + "," + getabc(i)
                        }
                        answer=choices

                    }
                }
                else->{
                    findViewById<TextView>(R.id.tv_srda).visibility= View.GONE
                    findViewById<TextView>(R.id.tv_zqda).visibility= View.GONE
                }
            }
            // Set for every type; for types other than 1 and 2 the line is hidden and holds an
            // empty answer.
            findViewById<TextView>(R.id.tv_srda).text="您的答案是："+answer
        }
        //解析
        findViewById<ImageView>(R.id.iv_jx).setOnClickListener {
            // Same reveal as tvjx, but the user's answer line is not rebuilt here.
            visibility(true)
        }
        // A span count of 1 stacks the options in a single column.
        findViewById<RecyclerView>(R.id.rv_option).layoutManager=GridLayoutManager(this, 1)
        findViewById<RecyclerView>(R.id.rv_option).adapter=optionAdapter
        // setchang records the tap inside the adapter, where clickpo and listpos are later read
        // when saving or revealing.
        optionAdapter.setOnItemClickListener { _, _, position ->
            optionAdapter.setchang(position)
        }
        // First render, for pos 0.
        setdata()
    }

    private fun setdata() {
        if (listdata.size==0){
            finish()
            return
        }
        // The question is loaded eagerly so that its options come with it.
        questinfo = LitePal.where("id = ?", listdata[pos].questioninfo_id.toString()).findFirst(QuestionInfo::class.java,true);
        optionAdapter.settype(questinfo.questionType)
        optionAdapter.setNewInstance(questinfo.options)
        findViewById<TextView>(R.id.tv_num).text = "" + (pos + 1) + "/" + listdata.size
        optionAdapter.settype(questinfo.questionType)
        // A question with null options is answered by typing, so the text box takes the option
        // list's place.
        if (questinfo.options==null){
            findViewById<EditText>(R.id.etinput).visibility=View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_option).visibility=View.GONE
        }else{
            findViewById<EditText>(R.id.etinput).visibility=View.GONE
            findViewById<RecyclerView>(R.id.rv_option).visibility=View.VISIBLE
        }
        optionAdapter.setList(questinfo.options)
        // Each new question starts scrolled to the top, with the reveal views hidden.
        findViewById<NestedScrollView>(R.id.nscr).scrollTo(0,0)
        visibility(false)
        var contentView = findViewById<TextView>(R.id.tv_centext)

        // 去掉题干中附带的脚本
        var str = if (questinfo.content.contains("(function(){")) questinfo.content.replace(questinfo.content.substring(questinfo.content.indexOf("(function(){", 0)), "") else questinfo.content

        // The stem was cut from the first "(function(){" to its end, e.g.
        // "Q<p>x</p>(function(){...})" keeps "Q<p>x</p>".
        contentView.text=getClickableHtml(str, contentView)
        findViewById<TextView>(R.id.tv_zqda).text="正确答案是："+questinfo.answers

        // The analysis is trimmed the same way as the stem before parsing.
        if (questinfo.textAnalysis.contains("(function(){")){
            var jxView = findViewById<TextView>(R.id.tv_jx)
            jxView.text= getClickableHtml(questinfo.textAnalysis.replace(questinfo.textAnalysis.substring(questinfo.textAnalysis.indexOf("(function(){", 0)), ""), jxView)
        }else{
            var jxView = findViewById<TextView>(R.id.tv_jx)
            jxView.text= getClickableHtml(questinfo.textAnalysis, jxView)
        }
        findViewById<TextView>(R.id.tv_texttype).text=gettype(questinfo.questionType)
    }

    /**
     * true shows the correct answer, the analysis and the user's answer and hides both reveal
     * buttons; false does the reverse.
     */
    private fun visibility(ishow: Boolean) {
        findViewById<QMUIAlphaTextView>(R.id.tvjx).visibility = if (ishow) View.GONE else View.VISIBLE

        findViewById<ImageView>(R.id.iv_jx).visibility = if (ishow) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tv_zqda).visibility = if (ishow) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_jx).visibility = if (ishow) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_srda).visibility = if (ishow) View.VISIBLE else View.GONE
    }
    // 解析html中的超链接，并且支持超链接点击
    // 注：必须在TextView上调用setMovementMethod()设置点击监听
    private fun getClickableHtml(htmlContent: String, textView: TextView): CharSequence {
        // 容纳超链接标签的Html
        val sequence =
            HtmlCompat.fromHtml(htmlContent, 0, ImageGetter(this, textView), null)
        // 对超链接标签的Html进行解析并且加上点击事件
        // 获取一个超链接标签Html解析后的String
        // 构建一个设置过点击的String
        val clickableHtmlBuilder = SpannableStringBuilder(sequence)

        //setSpan,添加ClickText事件
        val urls =
            clickableHtmlBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        // Each URLSpan from the parsed HTML gets a ClickableSpan over the same range.
        for (span in urls) {
            setLinkClickable(clickableHtmlBuilder, span)
        }
        return clickableHtmlBuilder
    }

    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan
    ) {
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        // The URLSpan is not removed; the new span is laid over the same range with the same
        // flags, and it restyles the link text.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //去除超链接的下划线
                ds.color = Color.parseColor("#00ce88")
            }

            override fun onClick(widget: View) {
                // 你需要用到a标签地址的话，可以在此获取
            }
        }
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (view != null) {
            if (view.id == R.id.etinput) {
                if (canVerticalScroll(findViewById<EditText>(R.id.etinput))) { //下面这行代码是处理和scrollview的滑动冲突
                    // While the box has content to scroll, the parent may not steal the gesture;
                    // the block is lifted again on ACTION_UP.
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if (motionEvent?.action == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }

        return false //返回false表示不消耗这次事件
    }

    private fun canVerticalScroll(editText: EditText): Boolean { //滚动的距离
        val scrollY: Int = editText.getScrollY() //控件内容的总高度
        val scrollRange: Int = editText.getLayout().getHeight()

        //控件实际显示的高度
        val scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom()
        //控件内容总高度与实际显示高度的差值
        val scrollDifference = scrollRange - scrollExtent
        //判断有无滚动内容
        if (scrollDifference == 0) return false
        // For example, layout 500 and visible 300 give a difference of 200, so at scrollY 0 the
        // test 0 < 199 returns true; layout 200 with visible 300 gives -100 and returns false at
        // scrollY 0.
        return if (scrollY > 0 || scrollY < scrollDifference - 1) {
            true
        } else {
            false
        }
    }

    /**
     * Maps a zero-based option index to a letter for up to six options; any other index, including
     * -1, returns an empty string.
     */
    private fun getabc(pos:Int):String{
        when(pos){
            0->return "A"
            1->return "B"
            2->return "C"
            3->return "D"
            4->return "E"
            5->return "F"
            else->return ""
        }
    }

    /**
     * Types 1 and 2 get their own labels; every other value shares the third label.
     */
    private fun gettype(pos:Int):String{
        when(pos){
            1->return "单选题"
            2->return "多选题"
            else->return "综合题"
        }
    }

}
