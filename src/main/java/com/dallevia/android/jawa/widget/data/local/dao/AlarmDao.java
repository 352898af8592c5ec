/*
 * Room DAO that writes alarm rows and deletes them from the alarms table by id.
 */
package com.dallevia.android.jawa.widget.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dallevia.android.jawa.widget.domain.model.Alarm;

@Dao
public interface AlarmDao {
    /**
     * With REPLACE, inserting an alarm whose key is already stored overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAlarm(Alarm alarm);

    @Query("DELETE FROM alarms WHERE id = :id")
    void deleteAlarm(int id);
}
