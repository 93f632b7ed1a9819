/*
 * Shows the theme choices in a horizontal list, with a presenter doing the work and handing back a
 * ready adapter. onCreateView inflates the layout, keeps the RecyclerView, then creates the
 * presenter and calls start and setTheme on it. The presenter answers through done, which attaches
 * the adapter. Because done uses recyclerView, the view lookup has to come before the presenter
 * calls.
 */
package com.evrotec.mydiary.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotec.mydiary.Adapters.ThemeAdapter;
import com.evrotec.mydiary.Contracts.IThemeDiaryContract;
import com.evrotec.mydiary.Presenters.ThemeDiaryPresenter;
import com.evrotec.mydiary.R;

public class ThemeDiaryFragment extends Fragment implements IThemeDiaryContract.View {

    RecyclerView recyclerView;
    ThemeDiaryPresenter themeDiaryPresenter;

    public ThemeDiaryFragment() {
        //Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_theme_diary, container, false);
        recyclerView=view.findViewById(R.id.themeDiaryRecyclerView);
        // The presenter gets this fragment as its view, so any call it makes back to done lands
        // here, even during start or setTheme.
        themeDiaryPresenter=new ThemeDiaryPresenter(this);
        themeDiaryPresenter.start(getContext());
        themeDiaryPresenter.setTheme(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void done(ThemeAdapter themeAdapter) {
        // The layout manager is set here rather than in onCreateView, so the list gets its
        // horizontal, non-reversed layout at the same moment the adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(themeAdapter);
    }
}
