/*
 * A text view that shows at most two lines ending in an ellipsis, and each tap switches between
 * that collapsed height and unlimited lines.
 */
package com.ex.videosdk.veiw

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class ExpandTextView : AppCompatTextView {
    /**
     * Set from DEFAULT_MAX_LINES in init, but the click handler collapses to the constant itself,
     * so later changes here do not change the collapsed height.
     */
    var maxLiness = 0
    var isExpanded = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        maxLiness = DEFAULT_MAX_LINES
        // Starts collapsed, matching isExpanded = false
        maxLines = maxLiness

        // The trailing ellipsis appears only while maxLines cuts the text off; at Int.MAX_VALUE no
        // text is cut off.
        this.ellipsize = TextUtils.TruncateAt.END

        // Tapping toggles between the collapsed and the fully expanded text
        setOnClickListener {
            if (isExpanded) {
                //如果已经展开,则隐藏
                this@ExpandTextView.maxLines = DEFAULT_MAX_LINES
            } else {
                //设置最大行数,正值
                this@ExpandTextView.maxLines = Int.MAX_VALUE
            }
            // Flipped after maxLines is set, so it records the state just applied.
            isExpanded = !isExpanded
        }
    }

    var originText: String=""

    companion object {
        const val COLLAPSE_TEXT = "...收起"
        const val ELLIPSIZE_TEXT = "...查看更多"
        const val DEFAULT_MAX_LINES = 2
    }

}
