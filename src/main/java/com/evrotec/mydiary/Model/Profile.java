/*
 * Room entity for table_profile, with public fields and plain accessors. The image field has no
 * ColumnInfo, so its column is named image, and Room stores the byte array as a BLOB.
 */
package com.evrotec.mydiary.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "table_profile". The user's name, info and picture as raw image bytes.
 */
@Entity(tableName = "table_profile")
public class Profile {
    /**
     * Room assigns the id on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "profile_name")
    public String name;
    @ColumnInfo(name = "profile_info")
    public String info;
    public byte[] image;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
