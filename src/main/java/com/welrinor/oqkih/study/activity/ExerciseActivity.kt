/*
 * Runs a practice session over QuestionInfo rows loaded from LitePal with the where clause passed
 * in the intent, showing one question at a time with its options, correct answer and analysis. The
 * index pos is the shared state: setdata renders listdata[pos], the back button lowers it, and
 * adCloseCallBack saves the current answer as a WrongModel row before raising pos or finishing.
 * Selections come from OptionAdapter, through clickpo for single-choice and listpos for
 * multiple-choice questions, and getabc turns them into letters. Question text and analysis are
 * HTML, with link spans restyled. The handlers that read listdata depend on the async query having
 * finished.
 */
package com.welrinor.oqkih.study.activity

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.welrinor.oqkih.study.R
import com.welrinor.oqkih.study.ad.AdActivity
import com.welrinor.oqkih.study.adapter.OptionAdapter
import com.welrinor.oqkih.study.entity.QuestionInfo
import com.welrinor.oqkih.study.entity.WrongModel
import com.welrinor.oqkih.study.util.ImageGetter
import kotlinx.android.synthetic.main.activity_exercise.*
import org.litepal.LitePal
import org.litepal.crud.callback.FindMultiCallback

class ExerciseActivity : AdActivity(), View.OnTouchListener {
    /**
     * Filled once, when the async query in init finishes; every handler indexes it with pos.
     */
    private lateinit var listdata: ArrayList<QuestionInfo>
    private var optionAdapter = OptionAdapter(arrayListOf())
    /**
     * Zero-based index of the shown question. The back button stops at 0, and adCloseCallBack
     * finishes the screen instead of stepping past the last index.
     */
    private var pos = 0
    /**
     * Falls back to 0 when the intent has no such extra.
     */
    private var jsonbasemodelId: Int = 0
    override fun init() {
        val title = intent.getStringExtra("title")
        topBar.setTitle(title)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val querystr = intent.getStringExtra("querystr")
        jsonbasemodelId = intent.getIntExtra("jsonbasemodel_id", 0)
        showLoading("数据加载中")
        // The true flag asks LitePal to load associated rows eagerly, so each question arrives
        // with its options.
        LitePal.where(querystr)
            .findAsync(QuestionInfo::class.java, true)
            .listen(object : FindMultiCallback<QuestionInfo> {
                override fun onFinish(list: MutableList<QuestionInfo>?) {
                    listdata = list as ArrayList<QuestionInfo>
                    setdata()
                    optionAdapter.setNewInstance(listdata[pos].options?.toMutableList())
                    optionAdapter.settype(listdata[pos].questionType)
                    hideLoading()
                }
            })
        etinput.setOnTouchListener(this)
        qib_upyt.setOnClickListener {
            // On the first question Back changes nothing.
            if (pos != 0) {
                pos--
                setdata()
            } else {
                pos = 0
            }
        }
        qib_downyt.setOnClickListener {
            // For pos 0, 1 and 2, Next saves and advances at once. From the fourth question on,
            // showVideoAd is called instead of adCloseCallBack.
            if (pos < 3) {
                adCloseCallBack()
            }else{
                showVideoAd()
            }
        }
        // Reveals the answer section and fills in the user's choice, building the letters the same
        // way adCloseCallBack does.
        tvjx.setOnClickListener {
            visibility(true)
            val question = listdata[pos]
            var s = ""
            when (question.questionType) {
                1 -> {
                    s = getabc(optionAdapter.clickpo)
                }
                2 -> {
                    if (optionAdapter.listpos != null) {
                        val list = optionAdapter.listpos
                        // Sorts the adapter's selected positions in place, so the letters come out
                        // in order. For example, taps on 2 then 0 give "A,C".
                        list.sortWith(Comparator { s1, s2 -> s1 - s2 })
                        for (i in list) {
                            if (s == ""){
                                s = getabc(i)
                            }else{
                                s+=","+getabc(i)
                            }
                        }
                    }
                }
                else -> {
                    tv_srda.visibility = View.GONE
                    tv_zqda.visibility = View.GONE
                }
            }

            tv_srda.text = "您的答案是：$s"
        }
        iv_jx.setOnClickListener {
            visibility(true)
        }
        // One column, so the options stack vertically.
        rv_option.layoutManager = GridLayoutManager(this, 1)
        rv_option.adapter = optionAdapter
        // The adapter keeps the tapped selection, which is read later through clickpo or listpos.
        optionAdapter.setOnItemClickListener { _, _, position ->
            optionAdapter.setchang(position)
        }
        showSecondPage_SmallBanner(bannerView)

    }
    /**
     * Writes the current question's result into a WrongModel row. It updates the first existing
     * row with the same questioninfo_id rather than adding another, then moves on or closes.
     */
    override fun adCloseCallBack(){
        super.adCloseCallBack()
        when (listdata[pos].questionType) {
            1 -> {
                var wrongModel =
                    LitePal.where("questioninfo_id =?", "${listdata[pos].id}")
                        .findFirst(WrongModel::class.java)
                if (wrongModel == null) {
                    wrongModel = WrongModel()
                }
                val s = getabc(optionAdapter.clickpo)
                  // Scores 1 when the chosen letter equals the stored answers string exactly, and
                  // 2 otherwise. For example, clickpo 1 gives "B", which scores 1 only if answers
                  // is "B".
                  wrongModel.selecttype = if (TextUtils.equals(
                        getabc(
                            optionAdapter.clickpo
                        ), listdata[pos].answers
                    )
                ) 1 else 2
                wrongModel.questiontype = listdata[pos].questionType
                wrongModel.questioninfo_id = listdata[pos].id
                wrongModel.jsonbasemodel_id = intent.getIntExtra("jsonbasemodel_id", 0)
                wrongModel.selectcheck = s
                wrongModel.save()
            }
            2 -> {
                if (optionAdapter.listpos != null) {
                    val list = optionAdapter.listpos
                    // The joined letters are compared with answers as a whole string. Picks 3 and
                    // 1 give "B,D", which counts as right only if answers is exactly "B,D".
                    list.sortWith(Comparator { s1, s2 -> s1 - s2 })
                    var s = ""
                    for (i in list) {
                        if (s == ""){
                            s = getabc(i)
                        }else{
                            s+=","+getabc(i)
                        }
                    }
                    listdata[pos].save()
                    var wrongModel =
                        LitePal.where("questioninfo_id =?", "${listdata[pos].id}")
                            .findFirst(WrongModel::class.java)
                    if (wrongModel == null) {
                        wrongModel = WrongModel()
                    }
                    wrongModel.questiontype = listdata[pos].questionType
                    wrongModel.questioninfo_id = listdata[pos].id
                    wrongModel.jsonbasemodel_id = intent.getIntExtra("jsonbasemodel_id", 0)
                    wrongModel.selectcheck = s
                    wrongModel.selecttype = if (TextUtils.equals(s, listdata[pos].answers)) 1 else 2
                    wrongModel.save()
                }
            }
            else -> {
                var wrongModel =
                    LitePal.where("questioninfo_id =?", "${listdata[pos].id}")
                        .findFirst(WrongModel::class.java)
                if (wrongModel == null) {
                    wrongModel = WrongModel()
                }
                val s = getabc(optionAdapter.clickpo)
                // Other question types are stored with selecttype 3, without any right-or-wrong
                // check.
                wrongModel.selecttype = 3
                wrongModel.questiontype = listdata[pos].questionType
                wrongModel.questioninfo_id = listdata[pos].id
                wrongModel.jsonbasemodel_id = intent.getIntExtra("jsonbasemodel_id", 0)
                wrongModel.selectcheck = s
                wrongModel.save()
            }
        }
        // The current answer is saved first; on the last question the screen then closes.
        if (pos == listdata.size - 1) {
            Toast.makeText(this, "已经最后一题", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            pos++
            setdata()
        }
    }
    /**
     * Shows listdata[pos] in full: counter, type label, option list or text box, content and
     * analysis. It also scrolls back to the top and hides the answer section again.
     */
    private fun setdata() {
        // For example, pos 0 of 12 questions shows "1/12".
        tv_num.text = "${pos + 1}/${listdata.size}"
        optionAdapter.settype(listdata[pos].questionType)
        // A question without options gets the free-text box instead of the option list.
        if (listdata[pos].options == null) {
            etinput.visibility = View.VISIBLE
            rv_option.visibility = View.GONE
        } else {
            etinput.visibility = View.GONE
            rv_option.visibility = View.VISIBLE
        }
        optionAdapter.setList(listdata[pos].options)
        nscr.scrollTo(0, 0)
        visibility(false)
        val question = listdata[pos]
        if (question.content.contains("(function(){")){
            // Cuts everything from the first "(function(){" to the end before rendering, so
            // "abc(function(){x})" becomes "abc".
            tv_centext.text = getClickableHtml(question.content.replace(question.content.substring(question.content.indexOf("(function(){")),""),tv_centext)
        }else{
            tv_centext.text = getClickableHtml(question.content,tv_centext)
        }
        tv_zqda.text = "正确答案是：${question.answers}"
        if (question.textAnalysis.contains("(function(){")){
            tv_jx.text = getClickableHtml(question.textAnalysis.replace(question.textAnalysis.substring(question.textAnalysis.indexOf("(function(){")),""),tv_jx)
        }else{
            tv_jx.text = getClickableHtml(question.textAnalysis,tv_jx)
        }
        tv_texttype.text = gettype(listdata[pos].questionType)
    }

    /**
     * Passing true shows the correct answer, the analysis and the user's answer and hides both
     * reveal controls. Passing false does the reverse.
     */
    private fun visibility(ishow: Boolean) {
        tvjx.visibility = if (ishow) View.GONE else View.VISIBLE
        iv_jx.visibility = if (ishow) View.GONE else View.VISIBLE
        tv_zqda.visibility = if (ishow) View.VISIBLE else View.GONE
        tv_jx.visibility = if (ishow) View.VISIBLE else View.GONE
        tv_srda.visibility = if (ishow) View.VISIBLE else View.GONE
    }
    /**
     * Parses the HTML in legacy mode, loading images through ImageGetter bound to the target view,
     * then restyles each URLSpan found in the result.
     */
    private fun getClickableHtml(html: String, textView: TextView): CharSequence {
        val spannedHtml: Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, ImageGetter(this,textView), null)
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        val urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)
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
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = false;
                textPaint.color = Color.parseColor ("#00ce88");
            }
        }
        // The new span covers the same range with the same flags as the URLSpan. Its
        // updateDrawState drops the underline and applies a fixed color.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }
    /**
     * While the input box can scroll its own text, the parent is told not to intercept touches
     * until the finger lifts. Returning false lets the EditText's normal touch handling still run.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null && v.id == R.id.etinput) {
            if (canVerticalScroll(etinput)) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event != null && event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }
    private fun canVerticalScroll(editText: EditText): Boolean {
        //滚动的距离
        val scrollY = editText.scrollY
        //控件内容的总高度
        val scrollRange = editText.layout.height
        //控件实际显示的高度
        val scrollExtent =
            editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        //控件内容总高度与实际显示高度的差值
        val scrollDifference = scrollRange - scrollExtent
        // With no overflow the box cannot scroll. For example, a layout height of 500 and a
        // visible height of 300 give a difference of 200. At scrollY 0 the check 0 < 199 holds, so
        // it returns true.
        return if (scrollDifference == 0) {
            false
        } else scrollY > 0 || scrollY < scrollDifference - 1
    }

    /**
     * Maps option index 0 to "A" through 5 to "F". Any other index, for example -1, yields "",
     * which never matches a letter answer.
     */
    private fun getabc(pos:Int):String{
        var s = ""
        when(pos){
            0 ->{
                s= "A"
            }
            1 ->{
                s= "B"
            }
            2 ->{
                s= "C"
            }
            3 ->{
                s= "D"
            }
            4 ->{
                s= "E"
            }
            5 ->{
                s= "F"
            }
        }
        return s
    }
    /**
     * Types 1 and 2 each get their own label; every other value shares the third label.
     */
    private fun gettype(pos:Int):String{
        return when(pos){
            1 ->{
                "单选题"
            }
            2 ->{
                "多选题"
            }
            else ->{
                "综合题"
            }
        }
    }
    /**
     * Supplies the layout whose views this activity reads through the synthetic imports.
     */
    override fun getContentViewId(): Int {
        return R.layout.activity_exercise
    }
}
