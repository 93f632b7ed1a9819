package com.evrotec.mydiary.Model;

/**
 * A language the app offers: its name as shown in the list and its code.
 */
public class LanguageModel {
    public String languageName;
    public String languageValue;

    public LanguageModel(String languageName, String languageValue) {
        this.languageName = languageName;
        this.languageValue = languageValue;
    }
}
