/*
 * Edit-diary contract: the presenter loads, updates, deletes and handles favorites for a diary
 * identified by its id. The view shows the diary together with its photos and reports completion
 * or a favorite change.
 */
package com.evrotec.mydiary.Contracts;

import android.content.Context;

import com.evrotec.mydiary.Model.Diary;
import com.evrotec.mydiary.PhotoOperations;

public interface IUpdateDiaryContract {

    interface View{

        void show(Diary diary, PhotoOperations photoOperations);
        void clicks();
        void done();
        void doneFavorite();
        void cancelFavorite();

    }

    interface Presenter{

        void start(Context context);
        void getDateTime();
        void delete(long diaryId);
        void update(String title, String content, String date, long diaryId);
        void getDiary(long diaryId);
        void setFavorite(long diaryId);

    }

}
