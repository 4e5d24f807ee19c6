package com.ex.videosdk.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class VideoInformDaoEntity(
    @PrimaryKey(autoGenerate = false) var videoId: Long = 0,
    var userId: Long = 0,
    var currentTime: Long = 0,
    var episodesNo: Int = 0,
    var extend: String = "",
)
