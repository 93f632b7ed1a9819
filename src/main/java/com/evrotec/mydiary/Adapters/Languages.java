/*
 * Builds the fixed list of languages offered by the language picker, pairing each display name
 * with the language code that LanguageAdapter passes to Locale.
 */
package com.evrotec.mydiary.Adapters;

import com.evrotec.mydiary.Model.LanguageModel;

import java.util.ArrayList;

public class Languages {
  ArrayList<LanguageModel> languageModelList;

    //Languages
  public ArrayList<LanguageModel> languageProvide(){
      // A new list is created on each call, so a caller can change the returned list without
      // affecting later calls; the field only refers to the most recent one.
      languageModelList = new ArrayList<>();
        // Rows appear in the picker in this order, English first; the second argument is the
        // two-letter code saved to preferences and used to build the Locale.
        languageModelList.add(new LanguageModel("English","en"));
      languageModelList.add(new LanguageModel("Español","es"));
      languageModelList.add(new LanguageModel("Français","fr"));
      languageModelList.add(new LanguageModel("Deutsche","de"));
      languageModelList.add(new LanguageModel("Türkçe","tr"));
      languageModelList.add(new LanguageModel("عربى","ar"));
      languageModelList.add(new LanguageModel("Bosanski","bs"));
      languageModelList.add(new LanguageModel("Azərbaycan","az"));
      languageModelList.add(new LanguageModel("български","bg"));
      languageModelList.add(new LanguageModel("ქართული","ka"));
      languageModelList.add(new LanguageModel("اردو","ur"));
      languageModelList.add(new LanguageModel("हिन्दी","hi"));
      languageModelList.add(new LanguageModel("Magyar","hu"));
      languageModelList.add(new LanguageModel("Indonesia","in"));
      languageModelList.add(new LanguageModel("Italia","it"));
      languageModelList.add(new LanguageModel("Polskie","pl"));
      languageModelList.add(new LanguageModel("Português","pt"));
      languageModelList.add(new LanguageModel("Pусский","ru"));
      languageModelList.add(new LanguageModel("Shqiptar","sq"));
      languageModelList.add(new LanguageModel("Українська","uk"));
      return languageModelList;
  }

}
