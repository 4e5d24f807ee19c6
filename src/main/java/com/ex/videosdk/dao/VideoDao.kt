/*
 * Binds the generic BaseDao operations to the VideoInformDaoEntity table.
 */
package com.ex.videosdk.dao

import androidx.room.Dao

@Dao
abstract class VideoDao : BaseDao<VideoInformDaoEntity>()
