package com.evrotec.mydiary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotec.mydiary.Database.DiaryDao;
import com.evrotec.mydiary.Database.DiaryDatabase;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Starts the app as Android does and drives it through its own screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MainActivity activity;
    protected ActivityController<MainActivity> controller;

    /** The database singleton outlives one test's application: close and forget it. */
    @After
    public void closeDatabase() throws Exception {
        Field field = DiaryDatabase.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        DiaryDatabase database = (DiaryDatabase) field.get(null);
        if (database != null) {
            database.close();
        }
        field.set(null, null);
    }

    protected MainActivity start() {
        return start(new Intent());
    }

    /** Starts the activity that the last screen started, as the app restarts MainActivity. */
    protected MainActivity restart() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return start(intent);
    }

    private MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Recreates the activity from its saved state, as Android does on rotation. */
    protected void recreate() {
        activity = controller.recreate().get();
        idle();
    }

    protected static void idle() {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    protected void drawer(int itemId) {
        activity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) screen().getView().findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /** The recycler view with its rows laid out. */
    protected RecyclerView list(int id) {
        RecyclerView recyclerView = view(id);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1000, 4000);
        return recyclerView;
    }

    protected static DiaryDao dao() {
        return DiaryDatabase.getInstance(RuntimeEnvironment.getApplication()).diaryDao();
    }

    protected static byte[] png() throws Exception {
        return Files.readAllBytes(Paths.get("src/main/res/drawable/ic_baseline_info_24.png"));
    }

    /** The row at position of the recycler view with the given id. */
    protected View row(int recyclerId, int position) {
        return list(recyclerId).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A gallery picture: a content Uri that reads a real PNG file. */
    protected Uri picture(String name) throws Exception {
        byte[] png = png();
        Uri uri = Uri.parse("content://media/external/images/" + name);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        return uri;
    }
}
