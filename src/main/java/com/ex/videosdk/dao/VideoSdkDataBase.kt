/*
 * Provides one process-wide Room database that holds the VideoInformDaoEntity table, with its DAO
 * reached through getVideoDao. The lazy delegate builds the database from the app context on the
 * first getInstance call and is synchronized, so concurrent first calls still share one instance.
 * Main-thread queries are allowed, so the synchronous BaseDao helpers can run on the UI thread.
 */
package com.ex.videosdk.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ex.videosdk.base.appContext

@Database(
    entities = [VideoInformDaoEntity::class], version = 1, exportSchema = false
)
abstract class VideoSdkDataBase : RoomDatabase() {

    abstract fun getVideoDao(): VideoDao


    companion object {
        private val database: VideoSdkDataBase by lazy {
            Room.databaseBuilder(
                appContext, VideoSdkDataBase::class.java, dbName
            )
                .allowMainThreadQueries()
                .build()
        }

        fun getInstance(): VideoSdkDataBase {
            return database
        }

        private const val dbName = "VideoSDKDatabase.db"

        /**
         * Creates the DraftVideoDaoEntity table for a schema step from version 1 to 2.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val sql =
                    "CREATE TABLE DraftVideoDaoEntity (id INTEGER PRIMARY KEY AUTOINCREMENT, accountId TEXT NOT NULL, videoPath TEXT NOT NULL, coverImagePath TEXT NOT NULL, videoDurationTime INTEGER NOT NULL, videoTitle TEXT NOT NULL,draftCreateTime INTEGER NOT NULL)"
                database.execSQL(sql)
            }
        }

    }
}
