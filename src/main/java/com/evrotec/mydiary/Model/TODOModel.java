package com.evrotec.mydiary.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "table_todo". A to-do list with its title and creation date; its items are
 * TODOListModel rows with the same todo_id.
 */
@Entity(tableName = "table_todo")
public class TODOModel {
    @PrimaryKey(autoGenerate = true)
    public long todo_id;
    @ColumnInfo(name = "todo_title")
    public String todoTitle;
    @ColumnInfo(name = "todo_date")
    public String todoDate;

    public long getTodo_id() {
        return todo_id;
    }

    public String getTodoTitle() {
        return todoTitle;
    }

    public void setTodoTitle(String todoTitle) {
        this.todoTitle = todoTitle;
    }

    public String getTodoDate() {
        return todoDate;
    }

    public void setTodoDate(String todoDate) {
        this.todoDate = todoDate;
    }
}
