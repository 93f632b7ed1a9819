/*
 * Shows to-do entries as a list of check boxes and keeps each entry's tick and text in step with
 * both the in-memory list and the database through DiaryDao. Binding sets the text, the check
 * state and a strike-through for ticked entries. A click flips the tick in the database, the model
 * and the strike-through together. A long press opens a context menu whose group id is the row
 * position, and removeItem and updateItem act on such a position. updateItem reuses the edit
 * dialog built in onCreateViewHolder, so at least one row must have been created first.
 */
package com.evrotec.mydiary.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Paint;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotec.mydiary.Database.DiaryDao;
import com.evrotec.mydiary.Model.TODOListModel;
import com.evrotec.mydiary.R;

import java.util.List;

public class TodoItemCheckBoxAdapter extends RecyclerView.Adapter<TodoItemCheckBoxAdapter.ViewHolder> {

    /**
     * The caller's own list object: the adapter removes entries from it and edits them in place,
     * so the caller sees those changes.
     */
    List<TODOListModel> todoListModels;
    /**
     * Parts of the edit dialog, replaced each time onCreateViewHolder runs, so updateItem works
     * with the dialog from the most recent call.
     */
    View viewDialog;
    Dialog updateDialog;
    Button apply, cancel;
    EditText editText;

    DiaryDao diaryDao;

    Activity activity;

    public TodoItemCheckBoxAdapter(List<TODOListModel> todoListModels, Activity activity, DiaryDao diaryDao) {
        this.todoListModels = todoListModels;
        this.activity = activity;
        this.diaryDao = diaryDao;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater dialogInflater = LayoutInflater.from(parent.getContext());
        // Inflated with no parent because this layout becomes the dialog's content rather than a
        // list row.
        viewDialog = dialogInflater.inflate(R.layout.question_dialog, null);

        AlertDialog.Builder dialogBuilder= new AlertDialog.Builder(parent.getContext(), R.style.DialogTheme)
                .setView(viewDialog);
        updateDialog = dialogBuilder.create();

        apply = viewDialog.findViewById(R.id.suggestYes);
        cancel = viewDialog.findViewById(R.id.suggestNo);
        editText = viewDialog.findViewById(R.id.suggestEditText);


        // attachToRoot is false because RecyclerView attaches the row to the list itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.checkbox_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.bind(position);

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The model's stored tick decides the direction, not the box's state: an unticked
                // entry becomes ticked and struck through, and a ticked one is cleared.
                if(!todoListModels.get(position).isTodoTick()){

                    //Update list for status
                    diaryDao.updateTodoItemTick(true, todoListModels.get(position).getTodo_list_id());
                    todoListModels.get(position).setTodoTick(true);

                    // OR sets the strike-through bit and keeps the other paint flags.
                    holder.checkBox.setPaintFlags(holder.checkBox.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);

                }else{

                    //Update list for status
                    diaryDao.updateTodoItemTick(false, todoListModels.get(position).getTodo_list_id());
                    todoListModels.get(position).setTodoTick(false);

                    // AND with the inverted bit clears only the strike-through and leaves the
                    // other flags as they are.
                    holder.checkBox.setPaintFlags(holder.checkBox.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return todoListModels.size();
    }

    public void removeItem(int position){

        // The id is read before the entry leaves the list, because removing first would shift the
        // list and lose the id; an out-of-range position throws before anything is deleted.
        diaryDao.deleteTodoItem(todoListModels.get(position).getTodo_list_id());
        todoListModels.remove(position);
        notifyDataSetChanged();

    }

    public void updateItem(int position){

        // Prefills the field with the entry's current text so the user edits it rather than
        // retyping it.
        editText.setText(todoListModels.get(position).getTodoPost());
        updateDialog.show();

        //Apply
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Only an empty string is refused; text made only of spaces passes and is saved.
                if(!editText.getText().toString().isEmpty()) {

                    //Update list
                    diaryDao.updateTodoItemPost(editText.getText().toString(), todoListModels.get(position).todo_list_id);
                    todoListModels.get(position).setTodoPost(editText.getText().toString());
                    notifyDataSetChanged();
                    editText.getText().clear();
                    updateDialog.dismiss();
                }else{
                    // Empty text keeps the dialog open and shows a short notice instead of saving.
                    Toast toast = Toast.makeText(activity, R.string.must_not_be_null, Toast.LENGTH_SHORT);
                    toast.show();
                }



            }
        });

        //Cancel
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
            }
        });


        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener{

        View view;
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;
            checkBox = itemView.findViewById(R.id.checkBox2);

        }

        public void bind(int position){

            // Text, tick and strike-through are all set on every bind, because a recycled row
            // still carries the previous entry's state.
            checkBox.setText(todoListModels.get(position).getTodoPost());
            checkBox.setChecked(todoListModels.get(position).isTodoTick());

            if(todoListModels.get(position).isTodoTick()){
                checkBox.setPaintFlags(checkBox.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                checkBox.setPaintFlags(checkBox.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }

            checkBox.setOnCreateContextMenuListener(this);

        }

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {

            contextMenu.setHeaderTitle(R.string.select_action);
            contextMenu.setHeaderIcon(R.drawable.ic_baseline_info_24);
            // The group id carries the row's adapter position so the chosen menu item identifies
            // its row; item id 11 deletes and 12 updates, listed in that order.
            contextMenu.add(getAdapterPosition(), 11, 1, R.string.delete_todo_item);
            contextMenu.add(getAdapterPosition(), 12, 2, R.string.update_todo_item);


        }
    }



}
