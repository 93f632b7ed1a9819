/*
 * Declares the two sides of the add-diary screen: the presenter starts with a Context and a
 * PhotoOperations, saves title, body and date strings, and sends a date-time string back through
 * setdateTime.
 */
package com.evrotec.mydiary.Contracts;

import android.content.Context;

import com.evrotec.mydiary.DateCalculation;
import com.evrotec.mydiary.PhotoOperations;

public interface IAddDiaryContract {

    interface View{

        void clicks();
        void done();
        void setdateTime(String dateTime);
        void doneFavorite();
        void cancelFavorite();
    }

    interface Presenter{


        void start(Context context, PhotoOperations photoOperations);
        void addDiary(String title, String body, String date);
        void getdateTime(DateCalculation dateCalculation);
        void setFavorite();
    }

}
