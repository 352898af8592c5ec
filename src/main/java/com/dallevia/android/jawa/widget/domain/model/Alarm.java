/*
 * Room entity for the alarms table, with the int id as primary key and a long time, and value
 * equality over both fields.
 */
package com.dallevia.android.jawa.widget.domain.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "alarms")
public final class Alarm {
    @PrimaryKey
    public final int id;
    public final long time;

    /**
     * The constructor takes time first and id second, which is the reverse of the field order.
     */
    public Alarm(long time, int id) {
        this.id = id;
        this.time = time;
    }

    @Override
    public final int hashCode() {
        // The hash folds the two 32-bit halves of time together with XOR and adds id times 31. For
        // example, id 2 and time 5 give 2*31+5 = 67.
        return this.id * 31 + ((int) (this.time ^ (this.time >>> 32)));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Alarm)) {
            return false;
        }
        Alarm alarm = (Alarm) object;
        return this.id == alarm.id && this.time == alarm.time;
    }

    @Override
    public final String toString() {
        return "Alarm(id=" + this.id + ", time=" + this.time + ")";
    }
}
