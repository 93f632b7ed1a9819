/*
 * Room database with five entity tables at schema version 4, reached through a lazily built,
 * process-wide singleton whose DAO serves every query.
 */
package com.evrotec.mydiary.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.evrotec.mydiary.Model.Diary;
import com.evrotec.mydiary.Model.PhotosModel;
import com.evrotec.mydiary.Model.Profile;
import com.evrotec.mydiary.Model.TODOListModel;
import com.evrotec.mydiary.Model.TODOModel;

@Database(entities = {Diary.class,Profile.class,PhotosModel.class, TODOModel.class, TODOListModel.class}, version = 4)
public abstract class DiaryDatabase extends RoomDatabase {

    private static final String DB_NAME = "my_db";
    private static DiaryDatabase INSTANCE;

    public static synchronized DiaryDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            // When the version changes and no migration is defined, tables are dropped and
            // recreated, so stored data is lost. DAO calls are also allowed on the main thread.
            INSTANCE = Room.databaseBuilder(context, DiaryDatabase.class, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }

    public abstract DiaryDao diaryDao();
}
