/*
 * Theme-picker contract: the presenter starts with a Context and applies the theme to an Activity,
 * while the view receives a ThemeAdapter.
 */
package com.evrotec.mydiary.Contracts;

import android.app.Activity;
import android.content.Context;

import com.evrotec.mydiary.Adapters.ThemeAdapter;

public interface IThemeDiaryContract {

    interface View{

        void done(ThemeAdapter themeAdapter);

    }

    interface Presenter{

        void start(Context context);
        void setTheme(Activity activity);

    }
}
