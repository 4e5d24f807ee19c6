/*
 * Sides on which a tag's image can sit beside its text.
 */
package com.ex.videosdk.ext.view.texttag

enum class Orientation {
    LEFT, TOP, RIGHT, BOTTOM
}
