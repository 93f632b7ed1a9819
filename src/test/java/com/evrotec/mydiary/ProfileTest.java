/*
 * Checks the profile screen: it opens with the default name and info, and saving a new name, info
 * and picked picture updates the drawer header and the stored profile, which then survive a new
 * start. A second test saves again without picking and expects the stored image bytes to stay the
 * same. The save helper fills the form, answers the image-pick intent with the URI from
 * picture("me"), saves, and restarts so the header is rebuilt.
 */
package com.evrotec.mydiary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import com.evrotec.mydiary.Fragments.ProfileDiaryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {

    /**
     * Needs a started activity. The pick intent the screen launched is answered with RESULT_OK and
     * a data URI, as a picker would; idle() lets the result be handled before Save is clicked.
     */
    private void save(String name, String info, boolean newPicture) throws Exception {
        drawer(R.id.nav_profile);
        assertTrue(screen() instanceof ProfileDiaryFragment);
        ((EditText) view(R.id.profileName)).setText(name);
        ((EditText) view(R.id.profileInfo)).setText(info);
        if (newPicture) {
            click(R.id.profileImage);
            Intent pick = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture("me")));
            idle();
        }
        click(R.id.profileSave);
        assertEquals("Profile saved", ShadowToast.getTextOfLatestToast());
        restart();
    }

    @Test
    public void savedProfileShowsInDrawerHeader() throws Exception {
        start();
        drawer(R.id.nav_profile);
        assertEquals("Your name", ((EditText) view(R.id.profileName)).getText().toString());
        assertEquals("A few words about you", ((EditText) view(R.id.profileInfo)).getText().toString());

        save("Ada", "Engineer", true);
        assertEquals("Ada", activity.name.getText().toString());
        assertEquals("Engineer", activity.info.getText().toString());
        assertTrue(activity.imageView.getDrawable() instanceof BitmapDrawable);
        assertEquals("Ada", dao().getProfile().getName());
        assertEquals("Engineer", dao().getProfile().getInfo());
        assertNotNull(dao().getProfile().getImage());

        start();
        assertEquals("Ada", activity.name.getText().toString());
        assertTrue(activity.imageView.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void savingWithoutNewPictureKeepsTheOldOne() throws Exception {
        start();
        save("Ada", "Engineer", true);
        // The bytes from the first save are kept so the second save, with no new pick, can be
        // compared byte for byte.
        byte[] picture = dao().getProfile().getImage();
        save("Ada", "Writer", false);
        assertEquals("Writer", activity.info.getText().toString());
        assertArrayEquals(picture, dao().getProfile().getImage());
        assertTrue(activity.imageView.getDrawable() instanceof BitmapDrawable);
    }
}
