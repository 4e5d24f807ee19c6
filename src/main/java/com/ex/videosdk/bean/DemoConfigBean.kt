/*
 * Configuration with top and bottom images and a list of menu entries, each holding an image,
 * name, type and targets.
 */
package com.ex.videosdk.bean

data class DemoConfigBean(
    val bottom_img: String = "",
    val menus: MutableList<Menu> = arrayListOf(),
    val top_img: String = ""
) {
    data class Menu(
        val menu_img: String = "",
        val menu_name: String = "",
        val menu_type: String = "",
        val target_app_id: String = "",
        val target_url: String = ""
    )
}
