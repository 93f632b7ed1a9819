/*
 * Loads and saves the stored profile for the profile screen. start keeps the context and activity,
 * opens the DAO, and calls the view's clicks and buttonclick. control shows the profile only when
 * one exists. updateProfile overwrites it and calls view.done, and getImage calls buttonclick
 * again.
 */
package com.evrotec.mydiary.Presenters;

import android.app.Activity;
import android.content.Context;

import com.evrotec.mydiary.Contracts.IProfileDiaryContract;
import com.evrotec.mydiary.Database.DiaryDao;
import com.evrotec.mydiary.Database.DiaryDatabase;
import com.evrotec.mydiary.Model.Profile;

import java.io.ByteArrayOutputStream;

public class ProfileDiaryPresenter implements IProfileDiaryContract.Presenter {

    IProfileDiaryContract.View view;
    Context context;
    Activity activity;
    DiaryDatabase diaryDatabase;
    DiaryDao diaryDao;
    Profile profile;
    ByteArrayOutputStream byteArrayOutputStream;
    byte[] bytes;

    public ProfileDiaryPresenter(IProfileDiaryContract.View view) {
        this.view = view;
    }


    @Override
    public void start(Context context, Activity activity) {
        this.activity = activity;
        this.context = context;
        diaryDatabase = DiaryDatabase.getInstance(context);
        diaryDao = diaryDatabase.diaryDao();
        view.clicks();
        view.buttonclick();
    }

    @Override
    public void control() {
        if (diaryDao.getProfile() == null) {
            System.out.println("null if");
        } else {
            view.showProfile(diaryDao.getProfile());
            System.out.println("null mü else");
        }
    }

    @Override
    public void updateProfile(String name, String info, byte[] image) {
        profile = new Profile();
        // A null image keeps the stored picture. For example, saving only a new name while a
        // picture is stored carries that picture over, and a non-null image replaces it. The row
        // is always written with id 1.
        if (image == null && diaryDao.getProfile().getImage() != null) {
            profile.setImage(diaryDao.getProfile().getImage());
        } else {
            profile.setImage(image);
        }
        profile.setName(name);
        profile.setInfo(info);
        profile.setId(1L);
        diaryDao.updateProfile(profile);
        view.done();
    }

    @Override
    public void getImage() {
        view.buttonclick();
    }
}
