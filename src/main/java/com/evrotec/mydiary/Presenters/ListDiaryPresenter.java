/*
 * Drives the diary list screen. start opens the shared database and DAO and wires the view's
 * clicks. getAllDiary then fills the view with either every entry or only favourites, and it needs
 * the DAO that start sets. openFab and openTodo swap nav_host_fragment to the add-entry or to-do
 * screen.
 */
package com.evrotec.mydiary.Presenters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrotec.mydiary.Contracts.IListDiaryContract;
import com.evrotec.mydiary.Database.DiaryDao;
import com.evrotec.mydiary.Database.DiaryDatabase;
import com.evrotec.mydiary.Fragments.AddDiaryFragment;
import com.evrotec.mydiary.Fragments.TodoFragment;
import com.evrotec.mydiary.R;

public class ListDiaryPresenter implements IListDiaryContract.Presenter {
    IListDiaryContract.View view;
    DiaryDatabase diaryDatabase;
    DiaryDao diaryDao;
    Fragment fragment;
    FragmentManager fragmentManager;
    public ListDiaryPresenter(IListDiaryContract.View view) {
        this.view = view;
    }

    @Override
    public void start(Context context) {
        diaryDatabase=DiaryDatabase.getInstance(context);
        diaryDao=diaryDatabase.diaryDao();
        view.clicks();
    }

    @Override
    public void getAllDiary(int valueId) {
        // 0 selects the full list; any other value, for example 1, selects the favourite list.
        if (valueId == 0)
            view.listDiary(diaryDao.getListDiary());
        else
            view.listDiary(diaryDao.getFavoriteListDiary());
    }

    @Override
    public void openFab(FragmentManager fragmentManager) {
        this.fragmentManager=fragmentManager;
        // The tag lookup decides back-stack handling. When no fragment tagged addtag exists, the
        // new AddDiaryFragment is added to the back stack under the name add. When one exists, it
        // is replaced without a new back-stack entry, so repeated opens add no further entries.
        fragment = this.fragmentManager.findFragmentByTag("addtag");
        if (fragment == null) {
            this.fragmentManager.beginTransaction().
                    setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new AddDiaryFragment(), "addtag").addToBackStack("add")
                    .commit();
        } else {
            this.fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new AddDiaryFragment(), "addtag").commit();
        }
    }

    @Override
    public void openTodo(FragmentManager _fragmentManager) {
        fragment = _fragmentManager.findFragmentByTag("todotag");
        if (fragment == null) {
            _fragmentManager.beginTransaction().
                    setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new TodoFragment(), "todotag")
                    .addToBackStack("todo")
                    .commit();
        } else {
            _fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new TodoFragment(), "todotag").commit();
        }
    }
}
