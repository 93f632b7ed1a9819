/*
 * Creates a new diary entry for the add screen. start must run first, because it stores the
 * PhotoOperations holder and opens the DAO that addDiary uses. addDiary inserts the entry with the
 * current favourite flag, then passes the insert's return value to photoOperations.updateIdPhotos.
 * Only after that does it save the holder's photo list and call view.done.
 */
package com.evrotec.mydiary.Presenters;

import android.content.Context;

import com.evrotec.mydiary.Contracts.IAddDiaryContract;
import com.evrotec.mydiary.Database.DiaryDao;
import com.evrotec.mydiary.Database.DiaryDatabase;
import com.evrotec.mydiary.DateCalculation;
import com.evrotec.mydiary.Model.Diary;
import com.evrotec.mydiary.PhotoOperations;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddDiaryPresenter implements IAddDiaryContract.Presenter {
    IAddDiaryContract.View view;
    DiaryDatabase diaryDatabase;
    DiaryDao diaryDao;
    Diary diary;
    Calendar calendar;
    SimpleDateFormat dateFormat;
    String date;
    PhotoOperations photoOperations;
    /**
     * Favourite flag for the next saved entry, always 0 or 1 and toggled by setFavorite. addDiary
     * does not reset it, so a second entry saved from the same presenter keeps the last state.
     */
    int favorite = 0;

    public AddDiaryPresenter(IAddDiaryContract.View view) {
        this.view = view;
    }

    @Override
    public void getdateTime(DateCalculation dateCalculation) {
        view.setdateTime(dateCalculation.provideDate());
    }

    @Override
    public void start(Context context, PhotoOperations photoOperations) {
        this.photoOperations=photoOperations;
        diaryDatabase=DiaryDatabase.getInstance(context);
        diaryDao=diaryDatabase.diaryDao();
        view.clicks();
    }

    @Override
    public void addDiary(String head, String text, String date) {
        diary=new Diary();
        diary.setDate(date);
        diary.setHead(head);
        diary.setText(text);
        diary.setFavorite(favorite);
        diaryDao=diaryDatabase.diaryDao();
        photoOperations.updateIdPhotos(diaryDao.insert(diary));
        diaryDao.addDiaryPhotos(photoOperations.photosModelArrayList);
        view.done();
    }

    @Override
    public void setFavorite() {
        if (favorite==0){
            favorite=1;
            view.doneFavorite();
        }else {
            favorite=0;
            view.cancelFavorite();
        }
    }
}
