/*
 * Supplies the theme screen with a ThemeAdapter. start must run before setTheme, because it
 * creates the colour list that setTheme appends fourteen colour resource ids to. setTheme builds
 * the adapter from new Methods().addColor() and the given Activity, then hands it to view.done.
 */
package com.evrotec.mydiary.Presenters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evrotec.mydiary.Adapters.ThemeAdapter;
import com.evrotec.mydiary.Contracts.IThemeDiaryContract;
import com.evrotec.mydiary.Methods;
import com.evrotec.mydiary.R;

import java.util.ArrayList;

public class ThemeDiaryPresenter implements IThemeDiaryContract.Presenter {
    IThemeDiaryContract.View view;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ArrayList<Integer> arrayList;
    ThemeAdapter themeAdapter;

    public ThemeDiaryPresenter(IThemeDiaryContract.View view) {
        this.view = view;
    }

    @Override
    public void start(Context context) {
        arrayList = new ArrayList<>();
        // Opens the preferences file "shr" in private mode, so only this app can read it.
        sharedPreferences= context.getSharedPreferences("shr", Context.MODE_PRIVATE);

    }

    @Override
    public void setTheme(Activity activity) {
        arrayList.add(R.color.favoriteImgColor);
        arrayList.add(R.color.gray);
        arrayList.add(R.color.lightBlue);
        arrayList.add(R.color.turkuvaz);
        arrayList.add(R.color.blue);
        arrayList.add(R.color.purple);
        arrayList.add(R.color.lightPurple);
        arrayList.add(R.color.green);
        arrayList.add(R.color.yellow);
        arrayList.add(R.color.lightYellow);
        arrayList.add(R.color.red);
        arrayList.add(R.color.lightRed);
        arrayList.add(R.color.orange);
        arrayList.add(R.color.lightOrange);
        themeAdapter = new ThemeAdapter(new Methods().addColor(), activity);
        view.done(themeAdapter);
    }
}
