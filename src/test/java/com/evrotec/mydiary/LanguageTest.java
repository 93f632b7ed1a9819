/*
 * Checks the language picker: it lists 20 languages, picking row 3 ("Deutsche") stores "de" under
 * languageValue in the shr2 preferences and gives German menu and button text, the choice holds
 * across a new start, and row 0 brings English back.
 */
package com.evrotec.mydiary;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;

public class LanguageTest extends AppTest {

    /**
     * Asserts the row's label before clicking, so a reordered list fails here instead of picking
     * the wrong language; restart() follows so later checks read the re-created activity.
     */
    private void choose(int position, String name) {
        drawer(R.id.nav_language);
        TextView row = (TextView) row(R.id.languageDiaryRecyclerView, position);
        assertEquals(name, row.getText().toString());
        row.performClick();
        restart();
    }

    private String homeItem() {
        return activity.navigationView.getMenu().findItem(R.id.nav_home).getTitle().toString();
    }

    @Test
    public void choosingALanguageRestartsTheAppInIt() {
        start();
        drawer(R.id.nav_language);
        assertEquals(20, list(R.id.languageDiaryRecyclerView).getAdapter().getItemCount());

        choose(3, "Deutsche");
        assertEquals("de", activity.getSharedPreferences("shr2", Context.MODE_PRIVATE).getString("languageValue", null));
        assertEquals("Startseite", homeItem());
        assertEquals("Neuer Eintrag", ((TextView) view(R.id.listDiaryAddButton)).getText().toString());

        start();
        assertEquals("Startseite", homeItem());

        choose(0, "English");
        assertEquals("Home", homeItem());
    }
}
