package com.evrotec.mydiary.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_todoListModel")
public class TODOListModel {
    @ColumnInfo(name = "todo_id")
    public long todoId;
    @ColumnInfo(name = "todo_post")
    public String todoPost;
    @PrimaryKey(autoGenerate = true)
    public long todo_list_id;
    @ColumnInfo(name = "todo_tick")
    public boolean todoTick = false;

    public boolean isTodoTick() {
        return todoTick;
    }

    public void setTodoTick(boolean todoTick) {
        this.todoTick = todoTick;
    }

    public long getTodo_list_id() {
        return todo_list_id;
    }

    public void setTodo_list_id(long todo_list_id) {
        this.todo_list_id = todo_list_id;
    }

    public long getTodoId() {
        return todoId;
    }

    public void setTodoId(long todoId) {
        this.todoId = todoId;
    }

    public String getTodoPost() {
        return todoPost;
    }

    public void setTodoPost(String todoPost) {
        this.todoPost = todoPost;
    }
}
