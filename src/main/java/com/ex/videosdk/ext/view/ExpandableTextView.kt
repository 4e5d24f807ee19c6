/*
 * Adds a formatted setter to ExpandTextView that puts the episode numbers before the introduction.
 */
package com.ex.videosdk.ext.view

import android.content.Context
import android.util.AttributeSet
import com.ex.videosdk.veiw.ExpandTextView

/**
 * The ExpandTextView that the player's content layout holds; tapping still toggles the lines.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ExpandTextView(context, attrs) {

    fun setText(introduce: String, episodeNo: String, total: String) {
        // For episode 3 of 20 this reads "第3集/全20集 " followed by introduce.
        originText = "第${episodeNo}集/全${total}集 $introduce"
        text = originText
    }
}
