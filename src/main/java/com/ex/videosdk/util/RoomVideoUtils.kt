/*
 * Static shortcuts to insert and look up video records through the shared database's DAO.
 */
package com.ex.videosdk.util

import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.dao.VideoSdkDataBase

object RoomVideoUtils {

    fun insertVideoData(entity: VideoInformDaoEntity) {
        VideoSdkDataBase.getInstance().getVideoDao().insert(entity)
    }

    fun findVideoByVideoIdData(videoId: Number): VideoInformDaoEntity? {
        // Any Number is accepted; toLong truncates, so 3.9 looks up 3.
        return VideoSdkDataBase.getInstance().getVideoDao().findByVideoId(videoId.toLong())
    }
}
