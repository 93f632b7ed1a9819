/*
 * Hosts the diary's navigation-drawer screen. onCreate applies the saved language and theme before
 * inflating the layout, then creates a MainActivityPresenter and calls start, initializingProfile
 * and getProfile in that order. The view methods share the widget fields: define looks them up, so
 * it has to run before complete, clicks or showProfile, which all dereference those fields. Drawer
 * menu choices are forwarded to the presenter, while the toolbar home button and the back key open
 * or close the drawer.
 */
package com.evrotec.mydiary;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.evrotec.mydiary.Contracts.IMainContract;
import com.evrotec.mydiary.Model.Profile;
import com.evrotec.mydiary.Presenters.MainActivityPresenter;

import java.util.Locale;

public class MainActivity extends AppCompatActivity implements IMainContract.View {

    DrawerLayout drawer;
    NavigationView navigationView;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    MainActivityPresenter mainActivityPresenter;
    View headerView;
    ImageView imageView;
    TextView name,info;

    SharedPreferences themePreferences;
    int themeValue;

    SharedPreferences languagePreferences;
    String language;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Language is kept in the private file "shr2"; when nothing is saved, the device's current
        // language code is used.
        languagePreferences=getSharedPreferences("shr2",MODE_PRIVATE);
        language=languagePreferences.getString("languageValue", Locale.getDefault().getLanguage());
        Locale locale = new Locale(language);
        // The locale becomes the process default and is put into a fresh Configuration, which is
        // applied to the base resources just before setContentView so the inflated layout picks up
        // strings in that language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;

        // Theme lives in a different private file, "shr"; 0 is what comes back when no theme was
        // ever saved.
        themePreferences=getSharedPreferences("shr",MODE_PRIVATE);
        themeValue=themePreferences.getInt("theme",0);
        // setTheme has to come before setContentView, because the style is only used when views
        // are inflated.
        setTheme(themeValue);

        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_main);

        // The presenter is built only after setContentView, so any view lookups it triggers find
        // the inflated layout.
        mainActivityPresenter=new MainActivityPresenter(this);
        mainActivityPresenter.start(getApplicationContext(),getSupportFragmentManager());
        mainActivityPresenter.initializingProfile(getResources());
        mainActivityPresenter.getProfile();

    }

    @Override
    public void define() {

        toolbar = findViewById(R.id.toolbar);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // The avatar and text views sit in the drawer's first header view rather than in the
        // activity layout, so they are looked up on that header.
        headerView = navigationView.getHeaderView(0);
        imageView=headerView.findViewById(R.id.nav_imageView);
        name=headerView.findViewById(R.id.nav_name);
        info=headerView.findViewById(R.id.nav_info);
    }

    @Override
    public void complete() {

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above has run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle(R.string.app_name);
        // The toggle ties the drawer to the toolbar's home icon; syncState makes the icon match
        // the drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }

    @Override
    public void showProfile(Profile profile) {

        // Image bytes are decoded only when present; otherwise the header keeps the image set in
        // its layout.
        if (profile.getImage()!=null){
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(profile.getImage(),0,profile.getImage().length));
        }

        name.setText(profile.getName());
        info.setText(profile.getInfo());
    }

    @Override
    public void clicks() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Each known item closes the drawer and returns true to mark the event handled;
                // advice and vote-us also receive this activity as a context. Unknown ids return
                // false.
                switch (menuItem.getItemId()){
                    case R.id.nav_language:
                        mainActivityPresenter.language();
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    case R.id.nav_advice:
                        drawer.closeDrawer(GravityCompat.START);
                        mainActivityPresenter.advise(MainActivity.this,getResources());
                        return true;
                    case R.id.nav_theme:
                        mainActivityPresenter.theme();
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    case R.id.nav_vote_me:
                        drawer.closeDrawer(GravityCompat.START);
                        mainActivityPresenter.voteUs(MainActivity.this);
                        return true;
                    case R.id.nav_home:
                        mainActivityPresenter.openHome();
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    case R.id.nav_favorite:
                        mainActivityPresenter.favoritePage();
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    case R.id.nav_profile:
                        mainActivityPresenter.openProfile();
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    case R.id.nav_todo:
                        mainActivityPresenter.openToDo();
                        drawer.closeDrawer(GravityCompat.START);
                        return true;
                    default:
                        return false;
                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home icon opens the drawer, and the event still goes on to the superclass.
        if(item.getItemId() == android.R.id.home) {
            drawer.openDrawer(GravityCompat.START);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        drawer.closeDrawer(GravityCompat.START);
        // With exactly one fragment on the back stack, finishAffinity closes this activity and
        // those below it in the task instead of popping to an empty screen; super.onBackPressed
        // runs afterwards in every case.
        if (getSupportFragmentManager().getBackStackEntryCount()==1){
            finishAffinity();
        }
        super.onBackPressed();

    }
}
