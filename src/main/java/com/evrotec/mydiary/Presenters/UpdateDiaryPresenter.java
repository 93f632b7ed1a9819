/*
 * Loads, edits, favourites and deletes one diary entry for the update screen. start creates a
 * fresh PhotoOperations and opens the DAO. getDiary fills that holder's photo list and the
 * favourite state from the stored entry and shows both. update writes a new Diary built with the
 * given id, and delete removes the entry's photos before the entry itself.
 */
package com.evrotec.mydiary.Presenters;

import android.content.Context;

import com.evrotec.mydiary.Contracts.IUpdateDiaryContract;
import com.evrotec.mydiary.Database.DiaryDao;
import com.evrotec.mydiary.Database.DiaryDatabase;
import com.evrotec.mydiary.DateCalculation;
import com.evrotec.mydiary.Model.Diary;
import com.evrotec.mydiary.PhotoOperations;

import java.util.ArrayList;

public class UpdateDiaryPresenter implements IUpdateDiaryContract.Presenter {
    IUpdateDiaryContract.View view;
    DiaryDatabase diaryDatabase;
    DiaryDao diaryDao;
    PhotoOperations photoOperations;
    DateCalculation dateCalculation;
    Diary diary;
    /**
     * The favorite state that update saves: loaded with the entry by getDiary, flipped by
     * setFavorite.
     */
    long favorite;

    public UpdateDiaryPresenter(IUpdateDiaryContract.View view) {
        this.view = view;
    }

    @Override
    public void start(Context context) {
        photoOperations = new PhotoOperations();
        diaryDatabase = DiaryDatabase.getInstance(context);
        diaryDao = diaryDatabase.diaryDao();
        view.clicks();
    }

    @Override
    public void getDiary(long id) {
        photoOperations.photosModelArrayList = (ArrayList) diaryDao.getPhotos(id);
        diary = diaryDao.getDiary(id);
        // Caching the stored flag lets update write it back unchanged unless setFavorite flips it
        // in between.
        favorite = diary.getFavorite();
        view.show(diary, photoOperations);
    }

    @Override
    public void delete(long id) {
        diaryDao.deleteAllPhotos(id);
        diaryDao.delete(id);
        view.done();
    }

    @Override
    public void getDateTime() {
        dateCalculation = new DateCalculation();
    }

    @Override
    public void update(String head, String text, String date, long id) {
        diary = new Diary();
        diary.setId(id);
        diary.setHead(head);
        diary.setText(text);
        // updateDate comes from dateCalculation, which only getDateTime creates, so getDateTime
        // must be called before update. The date argument goes into date unchanged.
        diary.setUpdateDate(dateCalculation.provideDate());
        diary.setDate(date);
        diary.setFavorite(favorite);
        diaryDao.update(diary);
        view.done();
    }

    @Override
    public void setFavorite(long diaryId) {
        // The current state is flipped, so each tap toggles it. update saves the result.
        if (favorite == 0) {
            favorite = 1;
            view.doneFavorite();
        } else {
            favorite = 0;
            view.cancelFavorite();
        }
    }
}
