/*
 * Lists the saved to-do lists and opens the screen for creating a new one. onCreateView reads
 * every list from the database through the DAO and builds the adapter before the view exists.
 * onViewCreated then attaches that adapter and wires the floating button, so the two callbacks
 * must keep that order. The adapter gets the activity's fragment manager and the DAO, and
 * context-menu choices on rows are passed back to it by group id.
 */
package com.evrotec.mydiary.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrotec.mydiary.Adapters.TodoAdapter;
import com.evrotec.mydiary.Database.DiaryDao;
import com.evrotec.mydiary.Database.DiaryDatabase;
import com.evrotec.mydiary.Model.TODOModel;
import com.evrotec.mydiary.R;

import java.util.List;

public class TodoFragment extends Fragment {

    FloatingActionButton floatingActionButton;
    FragmentManager fragmentManager;
    Fragment fragment;
    DiaryDatabase diaryDatabase;
    DiaryDao diaryDao;
    List<TODOModel> todoModel;


    RecyclerView recyclerView;
    TodoAdapter todoAdapter;

    public TodoFragment() {
        //Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        diaryDatabase = DiaryDatabase.getInstance(inflater.getContext());
        diaryDao = diaryDatabase.diaryDao();

        // The query runs on the calling thread during view creation, and the adapter receives this
        // list object as its data.
        todoModel=diaryDao.getTodoList();
        // The adapter is made here and attached in onViewCreated, which relies on onCreateView
        // always running first.
        todoAdapter=new TodoAdapter(todoModel, getActivity().getSupportFragmentManager(), diaryDao);
        return inflater.inflate(R.layout.fragment_todo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        floatingActionButton = view.findViewById(R.id.fabTodo);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentManager = getActivity().getSupportFragmentManager();
                fragment = getActivity().getSupportFragmentManager().findFragmentByTag("todoitemtag");

                //fab_can_show_fragment_animate_fragment_change
                if (fragment == null) {
                    fragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                            .replace(R.id.nav_host_fragment, new TodoItemFragment(-1), "todoitemtag")
                            .addToBackStack("todoitem")
                            .commit();
                } else {
                    // When the tagged screen already exists, it is replaced without another
                    // back-stack entry, so Back does not walk through duplicate copies.
                    fragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                            .replace(R.id.nav_host_fragment, new TodoItemFragment(-1), "todoitemtag")
                            .commit();
                }
            }
        });

        recyclerView=view.findViewById(R.id.todoHostRecyclerView);

        //setLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        recyclerView.setAdapter(todoAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {

        // Ids 21 and 22 send the menu item's group id to the adapter for removal or update. Any
        // other id goes to the default handling, which returns false unless the superclass handles
        // it.
        switch (item.getItemId()) {
            case 21:
                todoAdapter.removeItem(item.getGroupId());
                return true;
            case 22:
                todoAdapter.updateItem(item.getGroupId());
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }
}
