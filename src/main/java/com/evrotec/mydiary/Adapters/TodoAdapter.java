package com.evrotec.mydiary.Adapters;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotec.mydiary.Database.DiaryDao;
import com.evrotec.mydiary.Fragments.TodoItemFragment;
import com.evrotec.mydiary.Model.TODOListModel;
import com.evrotec.mydiary.Model.TODOModel;
import com.evrotec.mydiary.R;

import java.util.List;

public class TodoAdapter extends RecyclerView.Adapter<TodoAdapter.ViewHolder>{

    List<TODOModel> todoModelList;
    FragmentManager fragmentManager;
    View alertDialogView;
    AlertDialog alertDialog;
    Button buttonApply;
    Button buttonCancel;
    DiaryDao diaryDao;
    EditText editText;
    Fragment fragment;
    TODOModel todoModel;
    TextView todoDialogTitle;
    Dialog deleteDialog;
    View deleteView;
    Button deleteDialogCancelButton;
    Button deleteDialogApplyButton;
    /**
     * A shared scratch counter, reset at the start of every bind; it holds the count for the row
     * bound most recently.
     */
    int completedCount = 0;

    //Adapter constructor
    public TodoAdapter(List<TODOModel> todoModelList,FragmentManager fragmentManager,
                       DiaryDao diaryDao) {
        this.todoModelList = todoModelList;
        this.fragmentManager = fragmentManager;
        this.diaryDao = diaryDao;
    }


    @NonNull
    @Override
    public TodoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.todo_model_adapter_list,parent,false);
        //Update edittext dialog

        alertDialogView = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_todo_dialog,null,false);
        todoDialogTitle = alertDialogView.findViewById(R.id.todoDialogTitle);
        todoDialogTitle.setText(R.string.update_todo_title);
        editText = alertDialogView.findViewById(R.id.addTodoEditText);
        buttonApply = alertDialogView.findViewById(R.id.addTodoApply);
        buttonCancel = alertDialogView.findViewById(R.id.addTodoCancel);
        
        // Because the dialog is cancelable, Back or a tap outside closes it without any change.
        alertDialog = new AlertDialog.Builder(parent.getContext()).setView(alertDialogView)
                .setCancelable(true).create();

        //Delete dialog
        deleteView = LayoutInflater.from(parent.getContext()).inflate(R.layout.delete_question_dialog,null
        ,false);
        deleteDialog = new AlertDialog.Builder(parent.getContext()).setView(deleteView)
                .setCancelable(true).create();
        deleteDialogApplyButton = deleteView.findViewById(R.id.deleteYes);
        deleteDialogCancelButton = deleteView.findViewById(R.id.deleteNo);
        return new TodoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TodoAdapter.ViewHolder holder, final int position) {
        completedCount = 0;
        //Count completed items and fill the views
        holder.todoDate.setText(todoModelList.get(position).getTodoDate());
        // Each ticked item adds one; a list whose items are ticked, unticked and ticked gives
        // completedCount 2 and the text "2/3".
        for(TODOListModel list : diaryDao.getTodoItemList(todoModelList.get(position).getTodo_id())){
            if(list.isTodoTick()){
                completedCount++;
            }
        }
        holder.todoHeadTextView.setText(todoModelList.get(position).getTodoTitle()+"");
        holder.todoStatic.setText(completedCount + "/"+ diaryDao.getTodoItemList(todoModelList.get(position).getTodo_id()).size());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Send id to TodoItemFragment
                fragment = fragmentManager.findFragmentByTag("todoitemlisttag");
                if (fragment == null) {
                    fragmentManager.beginTransaction().setCustomAnimations(R.anim.modify_fragment_open_enter,
                            R.anim.modify_fragment_close_exit).replace(R.id.nav_host_fragment,
                            new TodoItemFragment(todoModelList.get(position).getTodo_id()) , "todoitemlisttag")
                            .addToBackStack("todoitemlist").commit();
                } else {
                    fragmentManager.beginTransaction().setCustomAnimations(R.anim.modify_fragment_open_enter,
                            R.anim.modify_fragment_close_exit).replace(R.id.nav_host_fragment,
                            new TodoItemFragment(todoModelList.get(position).getTodo_id()), "todoitemlisttag").commit();

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return todoModelList.size();
    }

    //Delete question dialog
    public void removeItem(final int position){
       // The apply listener is set again on every call, so it always acts on the most recently
       // passed position.
       deleteDialog.show();
       deleteDialogApplyButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               //Delete item from database and list
               diaryDao.deleteTodo(todoModelList.get(position).getTodo_id());
               todoModelList.remove(position);
               notifyDataSetChanged();
               deleteDialog.dismiss();
           }
       });
       deleteDialogCancelButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               //Cancel
               deleteDialog.dismiss();
           }
       });
    }

    //Update edittext and add database
    public void updateItem(final int position){
        alertDialog.show();
        editText.setText(todoModelList.get(position).getTodoTitle());
        buttonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: an unchanged title shows must_not_be_same, an empty
                // one shows must_not_be_null, and anything else is saved. Changing "Shop" to ""
                // gives must_not_be_null, and leaving "Shop" as it is gives must_not_be_same.
                if(editText.getText().toString().equals(todoModelList.get(position).todoTitle)){
                    Toast.makeText(view.getContext(), R.string.must_not_be_same, Toast.LENGTH_SHORT).show();
                }else{
                    if(editText.getText().toString().isEmpty()){
                        Toast.makeText(view.getContext(), R.string.must_not_be_null, Toast.LENGTH_SHORT).show();
                    }else{
                        // Both the database and the in-memory model are updated, so the row shows
                        // the new title without reloading the list.
                        diaryDao.updateTodoTitle(todoModelList.get(position).todo_id,editText.getText().toString());
                        todoModelList.get(position).setTodoTitle(editText.getText().toString());
                        notifyDataSetChanged();
                        alertDialog.dismiss();
                    }

                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Cancel
                alertDialog.dismiss();
            }
        });
    }

    //View holder enable onCreateContextMenu
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener{
        TextView todoHeadTextView,todoStatic,todoDate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            todoHeadTextView = itemView.findViewById(R.id.todoHeadTextView);
            todoStatic = itemView.findViewById(R.id.todoStatic);
            todoDate = itemView.findViewById(R.id.todoDate);
            // Registers the holder itself, so a long press on the row builds the menu below.
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
            contextMenu.setHeaderTitle(R.string.select_action);
            contextMenu.setHeaderIcon(R.drawable.ic_baseline_info_24);
            // The group id carries the row's adapter position and item ids 21 and 22 tell delete
            // from rename, so a menu handler reads the row from getGroupId and the action from
            // getItemId; the order values put delete first.
            contextMenu.add(this.getAdapterPosition(),21,1, R.string.delete_todo_list);
            contextMenu.add(this.getAdapterPosition(),22,2, R.string.update_todo_title);
        }


    }
}
