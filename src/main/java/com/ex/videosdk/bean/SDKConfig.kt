/*
 * Holds read-only SDK settings; every property defaults to 0 or an empty string, so it can be
 * constructed with no arguments.
 */
package com.ex.videosdk.bean

data class SDKConfig(
    val is_access_ylh: Int = 0,
    val license_url: String = "",
    val license_key: String = "",
    val protected_adaptive: String = "",
    val medium_id: String = "",
    val play_ad_gap: Int = 0,
    val play_bottom_placement_id: String = "",
    val play_placement_id: String = "",
    val recommend_ad_gap: Int = 0,
    val recommend_placement_id: String = "",
    val tcplayer_app_id: String = "",

    )
