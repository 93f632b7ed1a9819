package com.evrotec.mydiary.Database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evrotec.mydiary.Model.Diary;
import com.evrotec.mydiary.Model.PhotosModel;
import com.evrotec.mydiary.Model.Profile;
import com.evrotec.mydiary.Model.TODOListModel;
import com.evrotec.mydiary.Model.TODOModel;

import java.util.List;

@Dao
public interface DiaryDao {

    //TABLO DİYARY İÇİN OLUŞTURULAN METODLAR
    @Query("select * from table_diary order by id DESC")
    List<Diary> getListDiary();

    /**
     * Returns the row id of the newly inserted diary.
     */
    @Insert
    long insert(Diary diary);

    @Update
    void update(Diary diary);

    /**
     * Room returns null when no row has this id.
     */
    @Query("Select * from table_diary where id=:id")
    Diary getDiary(long id);

    @Query("DELETE FROM table_diary WHERE id = :id")
    void delete(long id);

    /**
     * Uses the same descending id order as getListDiary, limited to rows whose favorite_diary
     * column is 1.
     */
    @Query("select * from table_diary where favorite_diary=1  order by id DESC")
    List<Diary> getFavoriteListDiary();

    //TABLO PROFILE İÇİN OLUŞTURULAN METODLAR
    @Insert
    void insertProfile(Profile profile);

    @Update
    void updateProfile(Profile profile);

    /**
     * The query has no where clause, so Room returns the first result row when several exist, and
     * null when the table is empty.
     */
    @Query("select * from table_profile")
    Profile getProfile();

    //TABLO PHOTOS İÇİN OLUŞTURULAN METODLAR
    @Query("Select * from table_photos where diary_id=:id")
    List<PhotosModel> getPhotos(long id);

    @Query("DELETE FROM table_photos WHERE diary_id = :id")
    void deleteAllPhotos(long id);

    /**
     * Removes a single photo by its photoid, whereas deleteAllPhotos removes every photo of one
     * diary.
     */
    @Query("DELETE FROM table_photos WHERE photoid= :id")
    void deletePhoto(long id);

    @Insert
    void addDiaryPhotos(List<PhotosModel> photosDiary);

    //TABLO TODO İÇİN OLUŞTURULAN METODLAR
    @Insert
    long addTodo(TODOModel todo);

    @Query("select * from table_todo order by todo_id DESC")
    List<TODOModel> getTodoList();

    @Query("Select * from table_todo where todo_id=:id")
    TODOModel getTodo(long id);

    @Query("DELETE FROM table_todo WHERE todo_id = :id")
    void deleteTodo(long id);

    @Query("Update table_todo set todo_title=:text WHERE todo_id = :id")
    void updateTodoTitle(long id, String text);

    //TABLO TODOLISTMODEL İÇİN OLUŞTURULAN METODLAR
    @Insert
    long addTodoItem(TODOListModel todoList);
    
    @Query("DELETE FROM table_todoListModel WHERE todo_list_id = :id")
    void deleteTodoItem(long id);

    /**
     * The parameters are the tick value first and then the item id, the reverse of
     * updateTodoTitle's order.
     */
    @Query("Update table_todoListModel set todo_tick=:tick WHERE todo_list_id = :id")
    void updateTodoItemTick(boolean tick,long id);

    @Query("Update table_todoListModel set todo_post=:post WHERE todo_list_id = :id")
    void updateTodoItemPost(String post,long id);

    @Query("Select * from table_todoListModel where todo_id=:id")
    List<TODOListModel> getTodoItemList(long id);

}
