/*
 * Shows the languages the user can choose. onCreateView binds the recycler view, starts
 * LanguageDiaryPresenter with the activity, and passes it a new Languages instance. The list gets
 * its layout manager and adapter only in done(), which receives a ready LanguageAdapter. Until
 * done() runs, the recycler view has no adapter and shows nothing.
 */
package com.evrotec.mydiary.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotec.mydiary.Adapters.LanguageAdapter;
import com.evrotec.mydiary.Adapters.Languages;
import com.evrotec.mydiary.Contracts.ILanguageContract;
import com.evrotec.mydiary.Presenters.LanguageDiaryPresenter;
import com.evrotec.mydiary.R;

/**
 * View side of the language contract: lists the languages the presenter hands back in done().
 */
public class LanguageDiaryFragment extends Fragment implements ILanguageContract.View {

    RecyclerView recyclerView;
    LanguageDiaryPresenter languageDiaryPresenter;

    public LanguageDiaryFragment() {
        //Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_diary, container, false);
        recyclerView = view.findViewById(R.id.languageDiaryRecyclerView);
        languageDiaryPresenter = new LanguageDiaryPresenter(this);
        languageDiaryPresenter.start(getActivity());
        languageDiaryPresenter.setLanguage(new Languages());
        return view;
    }

    @Override
    public void done(LanguageAdapter languageAdapter) {
        // Layout manager and adapter are set together on each call, so a later call replaces the
        // list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(languageAdapter);
    }
}
