/*
 * Gives each Room DAO subclass generic insert, update and delete methods, plus helpers that build
 * SQL at run time. Each helper writes a SimpleSQLiteQuery string, binds its value as a ? argument
 * where it has one, and passes it to a protected @RawQuery method that Room implements. The table
 * name comes from the entity type argument by reflection, which expects an instance two levels
 * below BaseDao, as a Room-generated subclass of VideoDao is.
 */
package com.ex.videosdk.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.lang.reflect.ParameterizedType

@JvmSuppressWildcards
abstract class BaseDao<T> {

    /**
     * A row whose primary key already exists is skipped without error, so insert never overwrites
     * a saved entry.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(vararg beans: T)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(beans: List<T>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(bean: T)

    /**
     * Returns how many rows matched by primary key were changed, so a bean with no stored row
     * gives 0.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(vararg beans: T): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(beans: List<T>): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(bean: T): Int

    @Delete
    abstract fun delete(vararg beans: T)

    @Delete
    abstract fun delete(beans: List<T>)

    @Delete
    abstract fun delete(bean: T)

    @RawQuery
    protected abstract fun doFindAll(query: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract fun doFind(query: SupportSQLiteQuery): T

    @RawQuery
    protected abstract fun doQueryByLimit(query: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract fun doQueryByOrder(query: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract fun doDeleteAll(query: SupportSQLiteQuery): Int

    @RawQuery
    protected abstract fun doDeleteByParams(query: SupportSQLiteQuery): Int

    // Entity class name, read from the type argument of the concrete DAO's superclass
    private val tableName: String
        get() {
            // At run time, javaClass is Room's generated subclass, so one superclass step reaches
            // VideoDao, and BaseDao<VideoInformDaoEntity> yields "VideoInformDaoEntity", which is
            // also Room's default table name.
            val genericSuperclass = javaClass.superclass.genericSuperclass
            return ((genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>)
                .simpleName
        }

    /**
     * The parameter shadows the tableName property, so the caller names the table here.
     */
    fun deleteAll(tableName: String): Int {
        val sql = "delete from $tableName"
        return doDeleteAll(SimpleSQLiteQuery(sql))
    }

    /**
     * Only the value is bound; params goes into the SQL text as a column name.
     */
    fun deleteByParams(params: String, value: String): Int {
        val sql = "delete from $tableName where $params = ?"
        return doDeleteByParams(SimpleSQLiteQuery(sql, arrayOf<Any>(value)))
    }

    fun findAll(): List<T> {
        val sql = "select * from $tableName"
        return doFindAll(SimpleSQLiteQuery(sql))
    }

    fun find(id: Long): T {
        val sql = "select * from $tableName where id = ?"
        return doFind(SimpleSQLiteQuery(sql, arrayOf<Any>(id)))
    }

    fun findByVideoId(videoId: Long): T {
        val sql = "select * from $tableName where videoId = ?"
        return doFind(SimpleSQLiteQuery(sql, arrayOf<Any>(videoId)))
    }

    fun findByKey(key: String): T {
        val sql = "select * from $tableName where key = ?"
        return doFind(SimpleSQLiteQuery(sql, arrayOf<Any>(key)))
    }

    fun findBy(key: String, value: String): T {
        val sql = "select * from $tableName where $key = ?"
        return doFind(SimpleSQLiteQuery(sql, arrayOf<Any>(value)))
    }

    fun findBys(key: String, value: String): List<T> {
        val sql = "SELECT * FROM $tableName WHERE $key = ?"
        return doFindAll(SimpleSQLiteQuery(sql, arrayOf<Any>(value)))
    }

    /**
     * string[0] is the column and string[1] its value, so arrayOf("userId", "7") with the defaults
     * returns the first 10 rows where userId = 7.
     */
    fun doQueryByLimit(string: Array<String>, limit: Int = 10, offset: Int =0): List<T> {
        val sql = "SELECT * FROM $tableName WHERE ${string[0]} = ? limit $limit offset $offset"
        return doQueryByLimit(SimpleSQLiteQuery(sql, arrayOf<Any>(string[1])))
    }

    /**
     * Only string[0] is used, as the column sorted descending, and the default offset of 10 skips
     * the first ten sorted rows.
     */
    fun doQueryByOrder(string: Array<String>, limit: Int = 10, offset: Int =10): List<T> {
        val sql =
            "SELECT * FROM $tableName ORDER BY ${string[0]} desc limit '$limit' offset '$offset'"
        return doQueryByLimit(SimpleSQLiteQuery(sql))
    }


}
