/*
 * Main-screen contract: the presenter starts with a Context and a FragmentManager and then serves
 * the screen's menu actions, and advise and initializingProfile also take Resources. The view
 * receives a Profile to display through showProfile.
 */
package com.evrotec.mydiary.Contracts;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.evrotec.mydiary.Model.Profile;

public interface IMainContract {

    interface View{

        void define();
        void clicks();
        void complete();
        void showProfile(Profile profile);

    }


    interface Presenter{

        void start(Context context, FragmentManager fragmentManager);
        void openHome();
        void openToDo();
        void advise(Context context, Resources resources);
        void openProfile();
        void getProfile();
        void initializingProfile(Resources resources);
        void theme();
        void language();
        void favoritePage();
        void voteUs(Context context);

    }
}
