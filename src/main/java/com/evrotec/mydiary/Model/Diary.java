/*
 * Room entity for table_diary, with public fields plus getters and setters. The ColumnInfo names,
 * not the field names, are the table's column names: for example head becomes head_diary and date
 * becomes diary_dateTime. Both dates are stored as plain text.
 */
package com.evrotec.mydiary.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "table_diary". One diary entry: its date, title (head), text, the favorite flag
 * (0 or 1) and the date of its last update, null until it is edited.
 */
@Entity(tableName = "table_diary")
public class Diary {
    /**
     * With autoGenerate on a primitive long, Room treats 0 as unset and assigns a new id on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "diary_dateTime")
    public String date;
    @ColumnInfo(name = "diary_text")
    public String text;
    @ColumnInfo(name = "head_diary")
    public String head;
    @ColumnInfo(name = "favorite_diary")
    public long favorite;
    @ColumnInfo(name = "update_date")
    public String updateDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public long getFavorite() {
        return favorite;
    }

    public void setFavorite(long favorite) {
        this.favorite = favorite;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
