/*
 * Holds three pending auto-clicker settings (gesture type, tap interval, repeat count), shows them
 * as summary labels, and lets the user change each through its own full-screen dialog. bindView
 * must run first, because it sets the lateinit binding and contractView that refreshSummary and
 * getView read. Each dialog works on a local copy of its value; only its confirm button writes the
 * copy back to the field and refreshes the summary, while the cancel button drops it. The confirm
 * button on the main screen saves all three fields through SimpleClickerDefaults and closes the
 * view.
 */
package com.tornetor.wuyezhu.layer.home.assist

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.assist.SimpleClickerDefaults
import com.tornetor.wuyezhu.databinding.ActivityConciseSettingsBinding
import com.tornetor.wuyezhu.service.ClickerGestureType
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPPresenter

class ConciseSettingsPresenter<M : ConciseSettingsContract.Model, V : ConciseSettingsContract.View, I : BaseInfo>(context: Context) :
    MVPPresenter<M, V, I>(context), ConciseSettingsContract.Presenter<M, V, I> {

    var gestureType: ClickerGestureType = ClickerGestureType.CLICK
    /**
     * 50 equals the fourth frequency option, so the summary and the frequency dialog start on that
     * entry.
     */
    var intervalMs: Long = 50L
    /**
     * 1 equals the first loop option.
     */
    var repeatCount: Int = 1

    /**
     * Set only in bindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityConciseSettingsBinding
    lateinit var contractView: V

    // --- 定时间隔分段选项 ---
    data class FreqOption(val labelRes: Int, val intervalMs: Long)

    /**
     * Order matters: showFreqDialog falls back to index 3 (50 ms) when intervalMs matches no
     * entry, and rows are built in this order.
     */
    val freqOptions = listOf(
        FreqOption(R.string.ozktx, 1000L),
        FreqOption(R.string.hrld, 200L),
        FreqOption(R.string.flfa, 100L),
        FreqOption(R.string.xvotffxp, 50L),
    )

    // --- 循环次数分段选项 ---
    data class LoopOption(val labelRes: Int, val repeat: Int)

    /**
     * Index 0 (repeat 1) is the fallback in showLoopDialog and refreshSummary.
     */
    val loopOptions = listOf(
        LoopOption(R.string.gqedjr, 1),
        LoopOption(R.string.uxyqsejf, 10),
        LoopOption(R.string.xyjbon, 99_999),
    )

    @Suppress("UNCHECKED_CAST")
    override fun initModel(): M {
        /**
         * The cast to M is unchecked, so nothing is verified here; a wrong M fails only where the
         * model is used.
         */
        return ConciseSettingsModel(context) as M
    }

    override fun bindView(binding: ActivityConciseSettingsBinding, contractView: V) {
        this.binding = binding
        this.contractView = contractView

        val ctx = context
        // Runs after contractView is set, since refreshSummary calls getView.
        refreshSummary()

        binding.conciseRowType.setOnClickListener { showTypeDialog(ctx) }
        binding.conciseRowFreq.setOnClickListener { showFreqDialog(ctx) }
        binding.conciseRowLoop.setOnClickListener { showLoopDialog(ctx) }
        binding.conciseBtnConfirm.setOnClickListener { confirmSettings() }
    }

    fun refreshSummary() {
        getView().setGestureLabel(getGestureLabel(this.context, gestureType))
        // Values are matched exactly, e.g. intervalMs 75 matches nothing and shows the same label
        // as 50 ms.
        val freqOpt = freqOptions.firstOrNull { it.intervalMs == intervalMs }
        val freqLabel = freqOpt?.labelRes ?: R.string.xvotffxp
        getView().setFreqLabel(context.getString(freqLabel))
        val loopOpt = loopOptions.firstOrNull { it.repeat == repeatCount }
        // A repeatCount such as 5 shows the label of repeat 1.
        val loopLabel = loopOpt?.labelRes ?: R.string.gqedjr
        getView().setLoopLabel(context.getString(loopLabel))
    }

    fun getGestureLabel(context: Context, type: ClickerGestureType): String {
        // The when is exhaustive over the enum, so a new gesture type will not compile until it
        // gets a label here.
        return when (type) {
            ClickerGestureType.CLICK -> context.getString(R.string.yxdrik)
            ClickerGestureType.DOUBLE_CLICK -> context.getString(R.string.fllb)
            ClickerGestureType.LONG_PRESS -> context.getString(R.string.dmezv)
            ClickerGestureType.SWIPE -> context.getString(R.string.ntcy)
        }
    }

    // ======== 弹窗窗口配置 ========

    fun configureDialogWindow(dialog: Dialog) {
        // With no window, nothing is configured. FLAG_NOT_TOUCH_MODAL lets touches outside this
        // window reach the windows behind it.
        dialog.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }

    // ======== 手势类型弹窗 ========

    fun showTypeDialog(context: Context) {
        // Local copy, so closing without confirming leaves gestureType unchanged.
        var selected = gestureType
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        val content = LayoutInflater.from(context).inflate(R.layout.uxsj, null, false)
        dialog.setContentView(content)

        val pills = listOf(
            content.findViewById<TextView>(R.id.dhgsg) to ClickerGestureType.CLICK,
            content.findViewById<TextView>(R.id.zsvrfom) to ClickerGestureType.DOUBLE_CLICK,
            content.findViewById<TextView>(R.id.bwsdqxur) to ClickerGestureType.LONG_PRESS,
            content.findViewById<TextView>(R.id.irggc) to ClickerGestureType.SWIPE,
        )

        pills.forEach { (pill, type) ->
            pill.setOnClickListener { v ->
                selected = type
                highlightGestureTypes(pills, selected, context)
            }
        }
        // Marks the current type before the user taps anything.
        highlightGestureTypes(pills, selected, context)

        // The empty listener makes this view clickable, so taps on it are consumed and go no
        // further.
        content.findViewById<View>(R.id.arfer).setOnClickListener { }
        // Dismisses without copying the selection.
        content.findViewById<View>(R.id.gcgjv).setOnClickListener { dialog.dismiss() }
        content.findViewById<View>(R.id.eiga).setOnClickListener {
            gestureType = selected
            refreshSummary()
            dialog.dismiss()
        }

        configureDialogWindow(dialog)
        dialog.show()
    }

    /**
     * Every pill is restyled on each call, so only the chosen one keeps the selected background
     * and color.
     */
    fun highlightGestureTypes(pills: List<Pair<TextView, ClickerGestureType>>, selected: ClickerGestureType, context: Context) {
        for ((pill, type) in pills) {
            val isSel = type == selected
            pill.setBackgroundResource(if (isSel) R.drawable.kxxircna else R.drawable.kummzd)
            pill.setTextColor(ContextCompat.getColor(context, if (isSel) R.color.hrld else R.color.iuov))
        }
    }

    // ======== 定时间隔分段弹窗 ========

    fun showFreqDialog(context: Context) {
        // selected is always one of the listed intervals; e.g. intervalMs 75 becomes 50.
        var selected = freqOptions.firstOrNull { it.intervalMs == intervalMs }?.intervalMs
            ?: freqOptions[3].intervalMs
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        val content = LayoutInflater.from(context).inflate(R.layout.ucothw, null, false)
        dialog.setContentView(content)

        val listContainer = content.findViewById<LinearLayout>(R.id.xyjbon)
        // Resolved once and shared by every row.
        val bgRes = resolveSelectableBackground(context)
        val optionViews = mutableListOf<TextView>()

        // Each option is paired with its index so the click handler can highlight by position.
        for ((opt, i) in freqOptions.mapIndexed { i, o -> o to i }) {
            val tv = TextView(context).apply {
                text = context.getString(opt.labelRes)
                textSize = 15f
                // 24 dp horizontal and 14 dp vertical padding; at density 2.0 that is 48 px and 28
                // px.
                setPadding(dpToPx(context, 24), dpToPx(context, 14), dpToPx(context, 24), dpToPx(context, 14))
                setBackgroundResource(bgRes)
                setOnClickListener {
                    selected = opt.intervalMs
                    // optionViews is complete by the time any click can happen, so every row is
                    // restyled.
                    highlightFreqPills(optionViews, context, i)
                }
            }
            listContainer.addView(tv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            optionViews.add(tv)
        }

        // For 50 ms the index is 3.
        val selectedIdx = freqOptions.indexOfFirst { it.intervalMs == selected }.takeIf { it >= 0 } ?: 3
        highlightFreqPills(optionViews, context, selectedIdx)

        // Same consume-the-click pattern as in the type dialog.
        content.findViewById<View>(R.id.uxyqsejf).setOnClickListener { }
        content.findViewById<View>(R.id.hrld).setOnClickListener { dialog.dismiss() }
        content.findViewById<View>(R.id.dxxtvo).setOnClickListener {
            // Only confirming commits the local selection.
            intervalMs = selected
            refreshSummary()
            dialog.dismiss()
        }

        configureDialogWindow(dialog)
        dialog.show()
    }

    /**
     * Only the text color marks the selection; each row keeps its selectable background.
     */
    fun highlightFreqPills(options: List<TextView>, context: Context, selectedIdx: Int) {
        for (j in options.indices) {
            options[j].setTextColor(ContextCompat.getColor(context, if (j == selectedIdx) R.color.tydylp else R.color.iuov))
        }
    }

    // ======== 循环次数分段弹窗 ========

    fun showLoopDialog(context: Context) {
        // A repeatCount not in the list starts the dialog on repeat 1.
        var selected = loopOptions.firstOrNull { it.repeat == repeatCount }?.repeat ?: loopOptions[0].repeat
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        // Same layout and ids as the frequency dialog, so a change to that layout affects both.
        val content = LayoutInflater.from(context).inflate(R.layout.ucothw, null, false)
        dialog.setContentView(content)

        val listContainer = content.findViewById<LinearLayout>(R.id.xyjbon)
        val bgRes = resolveSelectableBackground(context)
        val optionViews = mutableListOf<TextView>()

        for ((opt, i) in loopOptions.mapIndexed { i, o -> o to i }) {
            val tv = TextView(context).apply {
                text = context.getString(opt.labelRes)
                textSize = 15f
                setPadding(dpToPx(context, 24), dpToPx(context, 14), dpToPx(context, 24), dpToPx(context, 14))
                setBackgroundResource(bgRes)
                setOnClickListener {
                    selected = opt.repeat
                    highlightLoopPills(optionViews, context, i)
                }
            }
            listContainer.addView(tv, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            optionViews.add(tv)
        }

        // For repeat 99_999 the index is 2.
        val selectedIdx = loopOptions.indexOfFirst { it.repeat == selected }.takeIf { it >= 0 } ?: 0
        highlightLoopPills(optionViews, context, selectedIdx)

        content.findViewById<View>(R.id.uxyqsejf).setOnClickListener { }
        content.findViewById<View>(R.id.hrld).setOnClickListener { dialog.dismiss() }
        content.findViewById<View>(R.id.dxxtvo).setOnClickListener {
            // Only confirming commits the local selection.
            repeatCount = selected
            refreshSummary()
            dialog.dismiss()
        }

        configureDialogWindow(dialog)
        dialog.show()
    }

    /**
     * Same text-color-only marking as highlightFreqPills.
     */
    fun highlightLoopPills(options: List<TextView>, context: Context, selectedIdx: Int) {
        for (j in options.indices) {
            options[j].setTextColor(ContextCompat.getColor(context, if (j == selectedIdx) R.color.tydylp else R.color.iuov))
        }
    }

    /**
     * The fractional part is cut off, e.g. 14 dp at density 2.625 gives 36.75, which becomes 36
     * px.
     */
    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density).toInt()

    fun resolveSelectableBackground(context: Context): Int {
        val typedValue = TypedValue()
        // With resolveRefs true, a reference to a resource is followed, so resourceId holds the
        // drawable to pass to setBackgroundResource.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * Fails like contractView if bindView has not run.
     */
    fun getView(): V {
        return contractView
    }

    fun confirmSettings() {
        // Saves the current fields even if no dialog was opened, in which case CLICK, 50 ms and 1
        // repeat are stored.
        SimpleClickerDefaults.setConfig(gestureType, intervalMs, repeatCount)
        getView().close()
    }
}
