/*
 * Backs the main activity. start keeps the FragmentManager, opens the shared database and DAO,
 * runs the view's define, complete and clicks in that order, and then shows the home list. Each
 * navigation method swaps nav_host_fragment to one screen using the same tag check. The profile
 * methods create and read the stored profile, while voteUs and advise launch other activities.
 * start must run before any navigation or profile call, because those use the fm and diaryDao it
 * sets.
 */
package com.evrotec.mydiary.Presenters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evrotec.mydiary.Contracts.IMainContract;
import com.evrotec.mydiary.Database.DiaryDao;
import com.evrotec.mydiary.Database.DiaryDatabase;
import com.evrotec.mydiary.Fragments.LanguageDiaryFragment;
import com.evrotec.mydiary.Fragments.ListDiaryFragment;
import com.evrotec.mydiary.Fragments.ProfileDiaryFragment;
import com.evrotec.mydiary.Fragments.ThemeDiaryFragment;
import com.evrotec.mydiary.Fragments.TodoFragment;
import com.evrotec.mydiary.Model.Profile;
import com.evrotec.mydiary.R;

public class MainActivityPresenter implements IMainContract.Presenter {

    IMainContract.View view;
    DiaryDatabase diaryDatabase;
    DiaryDao diaryDao;
    Profile profile;
    /**
     * Set only by start and read by every navigation method.
     */
    FragmentManager fm;
    Fragment fragment;
    Context context;
    private Resources resources;

    public MainActivityPresenter(IMainContract.View view) {
        this.view = view;
    }

    @Override
    public void start(Context context,FragmentManager fm) {
        this.fm=fm;
        diaryDatabase = DiaryDatabase.getInstance(context);
        diaryDao = diaryDatabase.diaryDao();
        view.define();
        view.complete();
        view.clicks();

        // Shows the home list at startup without the tag check that openHome uses, so it always
        // adds a back-stack entry named home. The list fragment is built with 0 here and in
        // openHome, and with 1 in favoritePage.
        this.fm.beginTransaction().setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                .replace(R.id.nav_host_fragment,
                        new ListDiaryFragment(0), "hometag").addToBackStack("home")
                .commit();

    }

    @Override
    public void openHome() {
        // If hometag is not found, the new list is added to the back stack as home. If it is
        // found, the list is replaced without a back-stack entry, so repeated taps add no extra
        // entries.
        fragment= fm.findFragmentByTag("hometag");
        if (fragment == null) {
            fm.beginTransaction().setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment,
                            new ListDiaryFragment(0), "hometag").addToBackStack("home")
                    .commit();
        } else {
            //Is in the stack
            fm.beginTransaction().setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment,
                            new ListDiaryFragment(0),
                            "hometag")
                    .commit();
        }
    }

    /**
     * openToDo, openProfile, language and theme repeat the openHome pattern and differ only in the
     * fragment class, tag and back-stack name.
     */
    @Override
    public void openToDo() {
        fragment = fm.findFragmentByTag("todotag");
        if (fragment == null) {
            fm.beginTransaction().
                    setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new TodoFragment(), "todotag")
                    .addToBackStack("todo")
                    .commit();
        } else {
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new TodoFragment(), "todotag").commit();
        }
    }

    @Override
    public void openProfile() {
        fragment = fm.findFragmentByTag("profiletag");
        if (fragment == null) {
            fm.beginTransaction().
                    setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new ProfileDiaryFragment(), "profiletag")
                    .addToBackStack("profile")
                    .commit();
        } else {
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new ProfileDiaryFragment(), "profiletag").commit();
        }
    }

    @Override
    public void favoritePage() {
        // The favourite list reuses ListDiaryFragment, built with 1 and under its own tag, so it
        // is looked up separately from the home list tagged hometag.
        fragment = fm.findFragmentByTag("listfavoritetag");
        if (fragment == null) {
            fm.beginTransaction().
                    setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new ListDiaryFragment(1), "listfavoritetag")
                    .addToBackStack("listfavorite")
                    .commit();
        } else {
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new ListDiaryFragment(1), "listfavoritetag").commit();
        }
    }

    @Override
    public void language() {
        fragment = fm.findFragmentByTag("languagetag");
        if (fragment == null) {
            fm.beginTransaction().
                    setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new LanguageDiaryFragment(), "languagetag")
                    .addToBackStack("language")
                    .commit();
        } else {
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new LanguageDiaryFragment(), "languagetag").commit();
        }
    }

    @Override
    public void theme() {
        fragment = fm.findFragmentByTag("themetag");
        if (fragment == null) {
            fm.beginTransaction().
                    setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new ThemeDiaryFragment(), "themetag")
                    .addToBackStack("theme")
                    .commit();
        } else {
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                    .replace(R.id.nav_host_fragment, new ThemeDiaryFragment(), "themetag").commit();
        }
    }

    @Override
    public void voteUs(Context context) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Opens the app-store page for this package through a market scheme URI handled by
        // ACTION_VIEW.
        i.setData(Uri.parse("market://details?id=com.evrotec.mydiary"));
        context.startActivity(i);
    }

    @Override
    public void advise(Context context, Resources resources) {
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,resources.getString(R.string.advice_text));
        intent.setType("text/plain");
        // Shares the advice_text string as plain text through the system chooser, whose title is
        // null.
        context.startActivity(Intent.createChooser(intent,null));
    }

    @Override
    public void initializingProfile(Resources resources) {
        // A default profile is inserted only when no profile row exists. It is built from the
        // navigation header's title and subtitle strings with no image, and later calls leave the
        // stored profile unchanged.
        if (diaryDao.getProfile() == null) {
            this.resources = resources;
            profile = new Profile();
            profile.setName(resources.getString(R.string.nav_header_title));
            profile.setInfo(resources.getString(R.string.nav_header_subtitle));
            profile.setImage(null);
            diaryDao.insertProfile(profile);
        }
    }

    @Override
    public void getProfile() {
        // Nothing is shown while no profile is stored; otherwise the profile is read again and
        // passed to showProfile.
        if (diaryDao.getProfile() != null)
            view.showProfile(diaryDao.getProfile());
    }
}
