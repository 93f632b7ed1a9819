/*
 * Exercises the main activity through its fields and drawer entries: the first start's title,
 * default profile text and home list fragment, the drawer toggle, the intents sent by the share
 * and rate entries, and back navigation. Each test calls start() first. The share and rate tests
 * read the intent the activity tried to launch from its Robolectric shadow, so nothing is actually
 * started. The profile check also shows a stored profile wins over the defaults on the next start.
 */
package com.evrotec.mydiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;

import com.evrotec.mydiary.Fragments.ListDiaryFragment;

import org.junit.Test;

import java.time.Duration;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsTitleDefaultProfileAndHomeList() {
        start();
        assertEquals("My Diary", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Your name", activity.name.getText().toString());
        assertEquals("A few words about you", activity.info.getText().toString());
        assertTrue(screen() instanceof ListDiaryFragment);
        assertEquals("hometag", screen().getTag());

        // The toolbar's navigation button is the drawer toggle and opens the drawer.
        assertTrue(activity.toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
        // The toggle is reached as an ImageButton child of the toolbar; every such child is
        // clicked, which relies on the navigation button being the only one.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) activity.toolbar.getChildAt(i).performClick();
        }
        // Robolectric draws no frames, so the drawer's slide is stepped here as drawing would.
        for (int frame = 0; frame < 30; frame++) {
            // Thirty steps of 20 ms give 600 ms of clock time; after each step computeScroll()
            // lets the drawer move to where that time puts its slide.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.drawer.computeScroll();
        }
        assertTrue(activity.drawer.isDrawerOpen(GravityCompat.START));

        // The default profile is stored once, not again at the next start.
        dao().updateProfile(withName(dao().getProfile(), "Ada"));
        start();
        assertEquals("Ada", activity.name.getText().toString());
    }

    /**
     * Changes the name on the very object passed in and returns it, so it can go straight into
     * updateProfile.
     */
    private static com.evrotec.mydiary.Model.Profile withName(com.evrotec.mydiary.Model.Profile profile, String name) {
        profile.setName(name);
        return profile;
    }

    @Test
    public void shareStartsChooserWithAdviceText() {
        start();
        drawer(R.id.nav_advice);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so action, MIME type and text
        // are checked on that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.advice_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensStorePage() {
        start();
        drawer(R.id.nav_vote_me);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.evrotec.mydiary", intent.getDataString());
    }

    @Test
    public void backStepsBackThenLeavesFromHome() {
        start();
        drawer(R.id.nav_profile);
        // From the profile screen the first back only returns to the home list; idle() lets that
        // fragment change run before the screen is checked. The second back, from home, finishes
        // the activity.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertTrue(screen() instanceof ListDiaryFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
