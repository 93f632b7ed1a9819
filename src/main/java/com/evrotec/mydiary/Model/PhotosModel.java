package com.evrotec.mydiary.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "table_photos". Each row holds one image as raw bytes and is linked to its diary entry
 * through diaryId.
 */
@Entity(tableName = "table_photos")
public class PhotosModel {
    /**
     * Room assigns the id on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    public long photoid;
    @ColumnInfo(name = "diary_id")
    public long diaryId;
    @ColumnInfo(name = "diary_photo")
    public byte[] photos;

    public long getPhotoid() {
        return photoid;
    }

    public void setPhotoid(long photoid) {
        this.photoid = photoid;
    }

    public long getDiaryId() {
        return diaryId;
    }

    public void setDiaryId(long diaryId) {
        this.diaryId = diaryId;
    }

    public byte[] getPhotos() {
        return photos;
    }

    public void setPhotos(byte[] photos) {
        this.photos = photos;
    }
}
