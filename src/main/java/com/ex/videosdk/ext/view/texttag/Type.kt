/*
 * Kinds of tag content; TagItemViewEx renders every kind except URL.
 */
package com.ex.videosdk.ext.view.texttag

enum class Type {
    TEXT, IMAGE, TEXT_IMAGE,
    URL
}
