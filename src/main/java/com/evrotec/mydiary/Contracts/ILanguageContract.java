/*
 * Language-picker contract: the presenter starts from an Activity and applies a chosen Languages
 * value, while the view receives a ready LanguageAdapter.
 */
package com.evrotec.mydiary.Contracts;

import android.app.Activity;

import com.evrotec.mydiary.Adapters.LanguageAdapter;
import com.evrotec.mydiary.Adapters.Languages;

public interface ILanguageContract {

    interface View{

        void done(LanguageAdapter languageAdapter);

    }

    interface Presenter{

        void start(Activity activity);
        void setLanguage(Languages language);

    }
}
