/*
 * Builds the language list adapter for the language screen. start stores the Activity that
 * setLanguage later passes to the LanguageAdapter together with the Languages list, so start must
 * come first. The finished adapter goes to view.done.
 */
package com.evrotec.mydiary.Presenters;

import android.app.Activity;

import com.evrotec.mydiary.Adapters.LanguageAdapter;
import com.evrotec.mydiary.Adapters.Languages;
import com.evrotec.mydiary.Contracts.ILanguageContract;

public class LanguageDiaryPresenter implements ILanguageContract.Presenter {

    ILanguageContract.View view;
    Activity activity;
    LanguageAdapter languageAdapter;

    public LanguageDiaryPresenter(ILanguageContract.View view) {
        this.view = view;
    }

    @Override
    public void start(Activity activity) {
        this.activity=activity;
    }

    @Override
    public void setLanguage(Languages languages) {
        languageAdapter=new LanguageAdapter(languages.languageProvide(),activity);
        view.done(languageAdapter);
    }
}
