package com.evrotec.mydiary.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrotec.mydiary.Adapters.TodoItemCheckBoxAdapter;
import com.evrotec.mydiary.Database.DiaryDao;
import com.evrotec.mydiary.Database.DiaryDatabase;
import com.evrotec.mydiary.Model.TODOListModel;
import com.evrotec.mydiary.Model.TODOModel;
import com.evrotec.mydiary.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TodoItemFragment extends Fragment {

    TextView textView;
    /**
     * -1 marks a list that has not been created yet. Any other value is the key of an existing
     * list.
     */
    long todo_id;
    FloatingActionButton floatingActionButton;
    RecyclerView recyclerView;
    TodoItemCheckBoxAdapter todoItemCheckBoxAdapter;

    View addTodoItemView, addTodoView;
    EditText addTodoItemEditText, addTodoEditText, customEditText;
    Button addTodoItemApply, addTodoItemCancel, addTodoApply, addTodoCancel, addItemClose, addItemDone, customDone, customCancel;
    Dialog addTodoItemDialog, addTodoDialog, dialog, itemDialog;
    LinearLayout linearLayout;
    long id;

    DiaryDatabase diaryDatabase;
    DiaryDao diaryDao;


    public TodoItemFragment() {
    }

    public TodoItemFragment(long todo_id) {

        this.todo_id=todo_id;
        // Kept in the arguments, so the system can recreate the screen with the same list.
        Bundle arguments=new Bundle();
        arguments.putLong("todo_id",todo_id);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The arguments win over the constructor field, so a screen the system recreates through
        // the empty constructor gets the same key. Without arguments, requireArguments throws.
        todo_id=requireArguments().getLong("todo_id");

        diaryDatabase=DiaryDatabase.getInstance(getActivity().getApplicationContext());
        diaryDao=diaryDatabase.diaryDao();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_todo_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView=view.findViewById(R.id.recyclerViewtodoItem);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));


        textView=view.findViewById(R.id.todoItemHeadTextView);
        floatingActionButton=view.findViewById(R.id.todoItemFab);


        // With -1 there is nothing to load yet, so the adapter stays unset until an item is added.
        if(todo_id==-1){
            //custom dialog
            customDialog(view.getContext());

        }else{
            //not custom dialog
            todoItemCheckBoxAdapter=new TodoItemCheckBoxAdapter(diaryDao.getTodoItemList(todo_id),getActivity(),diaryDao);
            recyclerView.setAdapter(todoItemCheckBoxAdapter);
            textView.setText(diaryDao.getTodo(todo_id).getTodoTitle());
        }

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addItemDialog(view.getContext());
            }
        });

    }

    /**
     * Each call inflates a new dialog view and new listeners. The dialog stays open after an item
     * is saved, so several items can be entered one after another until Cancel or an outside tap
     * closes it.
     */
    public void addItemDialog(Context context){

        // (İTEM) ALERT DİALOG İÇİN EKSTRA LİNEAR LAYOUT'U BAĞLADIM
        addTodoItemView = LayoutInflater.from(context).inflate(R.layout.todo_item_dialog, null);

        // (İTEM) ALERT DİALOG AYARLARI
        addTodoItemDialog = new AlertDialog.Builder(context)
                .setView(addTodoItemView)
                .setCancelable(true)
                .create();

        // (İTEM) ADD ITEM DON VE SAMPLE TITLE ALERT DİALOG
        addTodoItemApply = addTodoItemView.findViewById(R.id.addTodoItemApply);
        addTodoItemCancel = addTodoItemView.findViewById(R.id.addTodoItemCancel);
        addTodoItemEditText = addTodoItemView.findViewById(R.id.addTodoItemEditText);

        //ADD ITEM DİALOG'I GÖSTERMEK İÇİN
        addTodoItemDialog.show();

        addTodoItemApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a fully empty field is refused with a toast. Whitespace alone passes the
                // check.
                if(addTodoItemEditText.getText().toString().isEmpty()){
                    Toast.makeText(v.getContext(),R.string.must_not_be_null, Toast.LENGTH_SHORT).show();
                }
                else{
                    if (todo_id!=-1){
                        id=todo_id;
                    }
                    TODOListModel todoListModel=new TODOListModel();
                    todoListModel.setTodoPost(addTodoItemEditText.getText().toString());
                    todoListModel.setTodoTick(false);
                    todoListModel.setTodoId(id);
                    diaryDao.addTodoItem(todoListModel);
                    Log.d("TAG", "kontrol et:"+diaryDao.getTodoItemList(id).get(0).getTodoPost());

                    // Instead of changing the old adapter, a new one is built from a fresh query,
                    // so the new item shows up together with every earlier one.
                    todoItemCheckBoxAdapter=new TodoItemCheckBoxAdapter(diaryDao.getTodoItemList(id),getActivity(),diaryDao);
                    recyclerView.setAdapter(todoItemCheckBoxAdapter);
                    // Clearing the field leaves the open dialog ready for the next item.
                    addTodoItemEditText.getText().clear();
                }
            }
        });

        addTodoItemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTodoItemDialog.dismiss();
            }
        });

    }

    //custom dialog
    public void customDialog(Context context){

        // TODO (0) ALERT DİALOG İÇİN EKSTRA LİNEAR LAYOUT'U BAĞLADIM
        addTodoView = LayoutInflater.from(context).inflate(R.layout.create_todo_dialog, null);

        // TODO (0) ALERT DİALOG AYARLARI
        addTodoDialog = new AlertDialog.Builder(context)
                .setView(addTodoView)
                .setCancelable(false)
                .create();

        addTodoEditText=addTodoView.findViewById(R.id.addTodoEditText);
        addTodoApply=addTodoView.findViewById(R.id.addTodoApply);
        addTodoCancel=addTodoView.findViewById(R.id.addTodoCancel);

        //CUSTOM LİSTESİ DIALOG'UNU GÖSTERMEK İÇİN
        addTodoDialog.show();


        // The dialog cannot be dismissed by Back or by tapping outside, so the user has to apply
        // or cancel. Apply inserts the list, keeps the returned key in id for later items and
        // shows the typed title as the header.
        addTodoApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TODOModel todoModel=new TODOModel();
                todoModel.setTodoTitle(addTodoEditText.getText().toString());
                // The creation date is stored as a four-digit year, a two-digit month and a
                // two-digit day, joined by dashes.
                todoModel.setTodoDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                id=diaryDao.addTodo(todoModel);
                // A recreated screen opens the new list instead of asking for another one.
                requireArguments().putLong("todo_id",id);

                addTodoDialog.dismiss();
                textView.setText(addTodoEditText.getText().toString());
            }
        });

        addTodoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling pops this screen off the back stack, so no list is created and the
                // user returns to the previous screen.
                getActivity().getSupportFragmentManager().popBackStack();
                addTodoDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // Ids 11 and 12 pass the group id to the checkbox adapter for removal or update. These
        // calls depend on the adapter existing, which happens only after items were loaded or
        // added.
        switch (item.getItemId()) {
            case 11:
                todoItemCheckBoxAdapter.removeItem(item.getGroupId());
                return true;
            case 12:
                todoItemCheckBoxAdapter.updateItem(item.getGroupId());
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }
}
