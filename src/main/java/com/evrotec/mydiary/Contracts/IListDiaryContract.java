/*
 * Diary-list contract: the presenter loads every diary for an int sorting value and hands the list
 * to listDiary, and it takes a FragmentManager for openFab and openTodo.
 */
package com.evrotec.mydiary.Contracts;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.evrotec.mydiary.Model.Diary;

import java.util.List;

public interface IListDiaryContract {

    interface View{

        void define();
        void clicks();
        void listDiary(List<Diary> diaryList);
    }

        interface Presenter{

            void start(Context context);
            void openFab(FragmentManager fragmentManager);
            void getAllDiary(int sortingValue);
            void openTodo(FragmentManager fragmentManager);

        }
}
