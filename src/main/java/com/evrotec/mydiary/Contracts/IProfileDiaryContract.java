package com.evrotec.mydiary.Contracts;

import android.app.Activity;
import android.content.Context;

import com.evrotec.mydiary.Model.Profile;

/**
 * Profile screen. updateProfile takes the picture as raw bytes along with the name and info.
 */
public interface IProfileDiaryContract {

    interface View{

        void buttonclick();
        void clicks();
        void showProfile(Profile profile);
        void done();

    }

    interface Presenter{

        void start(Context context, Activity activity);
        void control();
        void updateProfile(String profileName, String profileInfo, byte[] image);
        void getImage();} }
