/*
 * Deletes one stored photo for the full-size photo screen. start opens the shared database and DAO
 * and wires the view's clicks. deletePhoto uses that DAO, so start must come first; it removes the
 * row by id, then calls view.done.
 */
package com.evrotec.mydiary.Presenters;

import android.content.Context;

import com.evrotec.mydiary.Contracts.IFullSizeContract;
import com.evrotec.mydiary.Database.DiaryDao;
import com.evrotec.mydiary.Database.DiaryDatabase;

public class FullSizePhotoPresenter implements IFullSizeContract.Presenter {
    IFullSizeContract.View view;
    DiaryDatabase diaryDatabase;
    DiaryDao diaryDao;
    public FullSizePhotoPresenter(IFullSizeContract.View view) {
        this.view = view;
    }

    @Override
    public void start(Context context) {
        diaryDatabase=DiaryDatabase.getInstance(context);
        diaryDao=diaryDatabase.diaryDao();
        view.clicks();
    }

    @Override
    public void deletePhoto(long id) {
        diaryDao.deletePhoto(id);
        view.done();
    }
}
