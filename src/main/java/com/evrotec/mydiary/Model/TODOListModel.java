package com.evrotec.mydiary.Model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "todoTbl")
public class TODOListModel {
    @PrimaryKey(autoGenerate = true)
    public long todoId;
    public String todoPost;
    public long todo_list_id;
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
