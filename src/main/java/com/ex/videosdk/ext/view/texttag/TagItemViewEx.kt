/*
 * Lays out one tag as text, an image, or both inside a centered LinearLayout. setConfig does all
 * the work: it adds the two lazily created children in the order that puts the image on the
 * requested side, sizes the image, then shows or hides each child by type and fills it from the
 * config. A transparent divider drawable supplies the gap between image and text. The image is
 * sized before the config's textSize is applied, so its fallback size is the text view's earlier
 * size.
 */
package com.ex.videosdk.ext.view.texttag

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

class TagItemViewEx @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both children are created lazily on first use, and only setOrientation adds them to this
     * layout.
     */
    private val imageView: AppCompatImageView by lazy {
        AppCompatImageView(context)
    }
    private val textView: AppCompatTextView by lazy {
        AppCompatTextView(context)
    }

    init {
        gravity = Gravity.CENTER
    }

    /**
     * Each call adds both children again through setOrientation, so one call per instance is
     * expected; adding a child that already has a parent throws IllegalStateException.
     */
    fun setConfig(config: TagConfig) {
        setOrientation(config.imageAlignText)
        setImageSize(config.imageWidth, config.imageHeight)
        // Type.URL, and any type not handled below, reaches the else branch and throws
        // IllegalArgumentException.
        when (config.type) {
            Type.TEXT -> {
                textView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                setTextView(config)
            }
            Type.TEXT_IMAGE -> {
                textView.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
                setImage(config)
                setTextView(config)
                setMargin(config.textMarginImage)
            }
            Type.IMAGE -> {
                textView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                setImage(config)
            }
            else -> throw IllegalArgumentException("TagItemViewEx不支持此类型")
        }
    }

    private fun setTextView(config: TagConfig) {
        textView.apply {
            text = config.text
            setTextColor(config.textColor)
            // Falls back to the current size in px when no size is configured
            setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize ?: textSize)
        }
    }

    /**
     * Sources are tried in the order resource, drawable, bitmap, and only the first non-null one
     * is used; if all are null, the image view keeps its current content.
     */
    private fun setImage(config: TagConfig) {
        imageView.apply {
            when {
                config.imageResource != null -> setImageResource(config.imageResource!!)
                config.imageDrawable != null -> setImageDrawable(config.imageDrawable)
                config.imageBitmap != null -> setImageBitmap(config.imageBitmap)
            }
        }
    }

    /**
     * The gap is a transparent divider of textMarginImage px in both dimensions;
     * SHOW_DIVIDER_MIDDLE draws it only between children, and the orientation decides whether its
     * width or its height counts.
     */
    private fun setMargin(textMarginImage: Int) {
        showDividers = SHOW_DIVIDER_MIDDLE
        val divider = GradientDrawable()
        divider.setSize(textMarginImage, textMarginImage)
        divider.setColor(Color.TRANSPARENT)
        dividerDrawable = divider
    }

    /**
     * The order of the addView calls puts the image before or after the text; a value outside
     * these four adds no children, which leaves the tag empty.
     */
    private fun setOrientation(orientation: Orientation) {
        when (orientation) {
            Orientation.LEFT -> {
                setOrientation(HORIZONTAL)
                addView(imageView)
                addView(
                    textView,
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
            Orientation.TOP -> {
                setOrientation(VERTICAL)
                addView(imageView)
                addView(
                    textView,
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
            }
            Orientation.RIGHT -> {
                setOrientation(HORIZONTAL)
                addView(
                    textView,
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                addView(imageView)
            }
            Orientation.BOTTOM -> {
                setOrientation(VERTICAL)
                addView(
                    textView,
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                addView(imageView)
            }
            else -> {
            }
        }
    }

    /**
     * Each missing dimension falls back to the text view's current size in px; for example,
     * imageWidth 48, imageHeight null and a text size of 42px give a 48 by 42 image.
     */
    private fun setImageSize(imageWidth: Int?, imageHeight: Int?) {
        val width = imageWidth ?: textView.textSize.toInt()
        val height = imageHeight ?: textView.textSize.toInt()
        val layoutParams = LayoutParams(width, height)
        imageView.layoutParams = layoutParams
    }
}
