package com.ex.videosdk

import com.ex.videosdk.dao.VideoInformDaoEntity
import com.ex.videosdk.dao.VideoSdkDataBase
import com.ex.videosdk.util.RoomVideoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The local playback store (Room) and BaseDao's raw queries. */
@RunWith(RobolectricTestRunner::class)
class VideoStoreTest {
    private val dao get() = VideoSdkDataBase.getInstance().getVideoDao()
    private fun row(v: Long, u: Long, t: Long, ep: Int = 1) = VideoInformDaoEntity(v, u, t, ep, "")

    @Test
    fun progressIsKeptPerVideoAndReplaced() {
        assertNull(RoomVideoUtils.findVideoByVideoIdData(60001999))
        RoomVideoUtils.insertVideoData(row(60001001, 60001, 12_000, 3))
        RoomVideoUtils.insertVideoData(row(60001001, 60001, 4_000, 4))
        val r = RoomVideoUtils.findVideoByVideoIdData(60001001)!!
        assertEquals(4, r.episodesNo)
        assertEquals(4_000L, r.currentTime)
        assertEquals(1, dao.findBys("userId", "60001").size)
    }

    @Test
    fun baseDaoQueries() {
        // ids above any other test's, so the whole-table order below starts with these
        val b = 8_600_020_000_000L
        dao.insert((1..4).map { row(b + it, 60002, it * 10L) })
        assertEquals(b + 2, dao.findBy("videoId", "${b + 2}").videoId)
        assertEquals(listOf(b + 2, b + 3), dao.doQueryByLimit(arrayOf("userId", "60002"), 2, 1).map { it.videoId })
        assertEquals(listOf(b + 3, b + 2), dao.doQueryByOrder(arrayOf("videoId"), 2, 1).map { it.videoId })
        assertEquals(1, dao.update(row(b + 1, 60002, 99)))
        assertEquals(0, dao.update(row(b + 9, 60002, 99)))
        assertEquals(99L, dao.findByVideoId(b + 1).currentTime)
        dao.delete(row(b + 4, 0, 0))
        assertEquals(3, dao.findBys("userId", "60002").size)
        dao.deleteByParams("userId", "60002")
        assertEquals(0, dao.findAll().count { it.userId == 60002L })
    }
}
