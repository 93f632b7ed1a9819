/*
 * Shows the diary entries through ListDiaryPresenter. The sorting value travels in the fragment
 * arguments, is read back in onCreateView and passed to getAllDiary. The entries come back through
 * listDiary, which wraps them in a new DiaryListAdapter. The add and to-do buttons give the
 * activity's fragment manager to the presenter, which performs the navigation.
 */
package com.evrotec.mydiary.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotec.mydiary.Adapters.DiaryListAdapter;
import com.evrotec.mydiary.Contracts.IListDiaryContract;
import com.evrotec.mydiary.Model.Diary;
import com.evrotec.mydiary.Presenters.ListDiaryPresenter;
import com.evrotec.mydiary.R;

import java.util.List;

/**
 * Lists diaries newest first: every entry when sortingValue is 0, favorites only when it is 1.
 * Its buttons open the add screen and the to-do lists.
 */
public class ListDiaryFragment extends Fragment implements IListDiaryContract.View {

    /**
     * Kept as a field because define() looks up the child views in it after onCreateView assigns
     * it.
     */
    View view;
    RecyclerView recyclerView;
    Button addButton, todoButton;

    ListDiaryPresenter listDiaryPresenter;
    DiaryListAdapter diaryListAdapter;
    /**
     * Set only in onCreateView, from the arguments; the one-argument constructor does not write
     * it.
     */
    int sortingValue;

    /**
     * Used when the system recreates the fragment. A fragment built this way in code has no
     * arguments, so requireArguments in onCreateView would throw IllegalStateException.
     */
    public ListDiaryFragment() {
    }

    public ListDiaryFragment(int sortingValue) {
        // Kept in the arguments, so the system can recreate the list with the same sorting.
        Bundle arguments = new Bundle();
        arguments.putInt("sortingValue", sortingValue);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_list_diary, container, false);
        // getInt returns 0 when the key is missing from a present bundle, which selects the full
        // list.
        sortingValue = requireArguments().getInt("sortingValue");
        // Views are bound before the presenter starts, because start() calls clicks().
        define();
        listDiaryPresenter = new ListDiaryPresenter(this);
        listDiaryPresenter.start(getContext());
        listDiaryPresenter.getAllDiary(sortingValue);
        return view;
    }

    @Override
    public void define() {
        recyclerView = view.findViewById(R.id.listDiaryRecyclerView);
        addButton = view.findViewById(R.id.listDiaryAddButton);
        todoButton = view.findViewById(R.id.listDiaryTodoButton);
    }

    @Override
    public void clicks() {
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listDiaryPresenter.openFab(getActivity().getSupportFragmentManager());
            }
        });
        todoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listDiaryPresenter.openTodo(getActivity().getSupportFragmentManager());
            }
        });
    }

    @Override
    public void listDiary(List<Diary> diaryList) {
        // Each delivery builds a new adapter instead of updating the old one, so the list shows
        // exactly the entries last passed in. The adapter also gets the fragment manager and
        // context.
        diaryListAdapter = new DiaryListAdapter(diaryList, getActivity().getSupportFragmentManager(), getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(diaryListAdapter);
    }
}
