/*
 * Drives the diary screens end to end under Robolectric. Entries are seeded straight through the
 * DAO or created through the add screen, then checked both on screen and in the database. The
 * helpers seed entries with real PNG photos, read row text, answer the started GET_CONTENT intent
 * to simulate a gallery pick, and open an entry from the home list. Each test seeds before
 * start(), so the home list loads those rows. The tests cover adding, list order and favorite
 * stars, the favorites filter, editing and cancel, the star toggle, confirmed deletion, deleting a
 * full-size photo, and surviving activity recreation.
 */
package com.evrotec.mydiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrotec.mydiary.Fragments.AddDiaryFragment;
import com.evrotec.mydiary.Fragments.FullSizePhotoFragment;
import com.evrotec.mydiary.Fragments.ListDiaryFragment;
import com.evrotec.mydiary.Fragments.UpdateDiaryFragment;
import com.evrotec.mydiary.Model.Diary;
import com.evrotec.mydiary.Model.PhotosModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class DiaryTest extends AppTest {

    /** Stores an entry as the add screen does, with photos, and returns its id. */
    private static long diary(String head, String text, long favorite, int photos) throws Exception {
        Diary diary = new Diary();
        diary.setHead(head);
        diary.setText(text);
        // A fixed date, so row text can be compared exactly with 01-02-2026 10:00.
        diary.setDate("01-02-2026 10:00");
        diary.setFavorite(favorite);
        // insert returns the generated row id, which links each photo to this entry.
        long id = dao().insert(diary);
        List<PhotosModel> photosModels = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            PhotosModel photosModel = new PhotosModel();
            photosModel.setDiaryId(id);
            photosModel.setPhotos(png());
            photosModels.add(photosModel);
        }
        // Called even when photos is 0, with an empty list.
        dao().addDiaryPhotos(photosModels);
        return id;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Taps the photo button, checks that a GET_CONTENT intent was started, and answers it with
     * RESULT_OK and a content Uri that reads the real PNG. The add screen therefore compresses
     * real image bytes.
     */
    private void pickPicture(String name) throws Exception {
        click(R.id.addDiaryPhotoButton);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(name)));
        idle();
    }

    private void open(int position) {
        row(R.id.listDiaryRecyclerView, position).performClick();
        idle();
        // Fails the test if the row tap did not open the editor.
        assertTrue(screen() instanceof UpdateDiaryFragment);
    }

    @Test
    public void addStoresTitleTextFavoriteAndPhotosLeft() throws Exception {
        start();
        // The database starts empty, so the home list has no rows.
        assertEquals(0, list(R.id.listDiaryRecyclerView).getAdapter().getItemCount());
        click(R.id.listDiaryAddButton);
        assertTrue(screen() instanceof AddDiaryFragment);
        // The date stamp must match the pattern NN-NN-NNNN NN:NN, like the seeded 01-02-2026
        // 10:00.
        assertTrue(((TextView) view(R.id.addDiaryDate)).getText().toString().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d"));
        ((EditText) view(R.id.addDiaryHead)).setText("Trip");
        ((EditText) view(R.id.addDiaryText)).setText("Sea was calm");
        // One tap on the star; the stored favorite is asserted as 1 after saving.
        click(R.id.addDiaryFavoriteIcon);
        pickPicture("1");
        pickPicture("2");
        assertEquals(2, list(R.id.addDiaryRecyclerPhotos).getAdapter().getItemCount());
        // The first of the two picked photos is removed through its row's button before saving, so
        // only one photo reaches the database.
        row(R.id.addDiaryRecyclerPhotos, 0).findViewById(R.id.addDiaryItemPhotoFab).performClick();
        idle();
        assertEquals(1, list(R.id.addDiaryRecyclerPhotos).getAdapter().getItemCount());
        click(R.id.addDiarySaveButton);

        assertTrue(screen() instanceof ListDiaryFragment);
        // The only entry, so index 0 is the new one.
        Diary stored = dao().getListDiary().get(0);
        assertEquals("Trip", stored.getHead());
        assertEquals("Sea was calm", stored.getText());
        assertEquals(1, stored.getFavorite());
        List<PhotosModel> photos = dao().getPhotos(stored.getId());
        assertEquals(1, photos.size());
        // The stored bytes must still decode as an image after compression.
        assertNotNull(BitmapFactory.decodeByteArray(photos.get(0).getPhotos(), 0, photos.get(0).getPhotos().length));
        assertEquals("Trip", text(row(R.id.listDiaryRecyclerView, 0), R.id.diaryHead));
    }

    @Test
    public void homeListsNewestFirstWithStarOnFavoritesOnly() throws Exception {
        diary("Trip", "Sea was calm", 1, 0);
        // Work is inserted last, so newest-first order puts it at row 0 and Trip at row 1.
        diary("Work", "Long day", 0, 0);
        start();
        View first = row(R.id.listDiaryRecyclerView, 0);
        View second = row(R.id.listDiaryRecyclerView, 1);
        assertEquals("Work", text(first, R.id.diaryHead));
        assertEquals("Long day", text(first, R.id.diaryText));
        assertEquals("01-02-2026 10:00", text(first, R.id.diaryDate));
        // No update date yet, so the update line is empty text.
        assertEquals("", text(first, R.id.diaryUpdateDate));
        // For a non-favorite the star is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.diaryFavoriteImageView).getVisibility());
        assertEquals("Trip", text(second, R.id.diaryHead));
        assertEquals(View.VISIBLE, second.findViewById(R.id.diaryFavoriteImageView).getVisibility());
    }

    @Test
    public void favoritesListsOnlyFavorites() throws Exception {
        diary("Trip", "Sea was calm", 1, 0);
        diary("Work", "Long day", 0, 0);
        start();
        // The drawer's favorites item reloads the list. Only Trip has favorite 1, so one row
        // remains.
        drawer(R.id.nav_favorite);
        assertEquals(1, list(R.id.listDiaryRecyclerView).getAdapter().getItemCount());
        assertEquals("Trip", text(row(R.id.listDiaryRecyclerView, 0), R.id.diaryHead));
    }

    @Test
    public void editSavesTextAndUpdateDateAndKeepsFavorite() throws Exception {
        long id = diary("Trip", "Sea was calm", 1, 0);
        start();
        open(0);
        assertEquals("Sea was calm", ((EditText) view(R.id.updateDiaryText)).getText().toString());
        ((EditText) view(R.id.updateDiaryText)).setText("Sea was rough");
        click(R.id.updateCompleteDiaryButton);

        assertTrue(screen() instanceof ListDiaryFragment);
        View row = row(R.id.listDiaryRecyclerView, 0);
        assertEquals("Sea was rough", text(row, R.id.diaryText));
        Diary stored = dao().getDiary(id);
        // The row shows the stored update date with an "Updated: " prefix.
        assertEquals("Updated: " + stored.getUpdateDate(), text(row, R.id.diaryUpdateDate));
        assertTrue(stored.getUpdateDate().matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d"));
        // Editing leaves the original date and the favorite flag as they were.
        assertEquals("01-02-2026 10:00", stored.getDate());
        assertEquals(1, stored.getFavorite());

        // Cancel leaves the entry as it was.
        open(0);
        ((EditText) view(R.id.updateDiaryHead)).setText("Lost");
        // Cancel after changing the title must not store it.
        click(R.id.updateCancelDiaryButton);
        assertEquals("Trip", dao().getDiary(id).getHead());
    }

    @Test
    public void starTogglesOnAndOffAndSaveStoresWhatItShows() throws Exception {
        long id = diary("Work", "Long day", 0, 0);
        start();
        open(0);
        click(R.id.updateDiaryFavoriteIcon);
        // Two taps turn the star on and then off, so saving stores 0. A single tap in the next
        // edit stores 1.
        click(R.id.updateDiaryFavoriteIcon);
        click(R.id.updateCompleteDiaryButton);
        assertEquals(0, dao().getDiary(id).getFavorite());
        open(0);
        click(R.id.updateDiaryFavoriteIcon);
        click(R.id.updateCompleteDiaryButton);
        assertEquals(1, dao().getDiary(id).getFavorite());
    }

    @Test
    public void deleteAfterConfirmationRemovesEntryAndPhotos() throws Exception {
        long id = diary("Work", "Long day", 0, 2);
        start();
        open(0);
        click(R.id.updateDeleteDiaryButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Answering No keeps the entry.
        dialog.findViewById(R.id.deleteNo).performClick();
        idle();
        assertNotNull(dao().getDiary(id));

        click(R.id.updateDeleteDiaryButton);
        dialog.findViewById(R.id.deleteYes).performClick();
        idle();
        assertNull(dao().getDiary(id));
        // Deleting the entry also removes both of its photos.
        assertEquals(0, dao().getPhotos(id).size());
        assertTrue(screen() instanceof ListDiaryFragment);
        assertEquals(0, list(R.id.listDiaryRecyclerView).getAdapter().getItemCount());
    }

    @Test
    public void photoAtFullSizeCanBeDeleted() throws Exception {
        long id = diary("Trip", "Sea was calm", 1, 2);
        start();
        open(0);
        assertEquals(2, list(R.id.updateDiaryRecyclerPhotos).getAdapter().getItemCount());
        // A tap on the first photo's image opens it at full size.
        row(R.id.updateDiaryRecyclerPhotos, 0).findViewById(R.id.addDiaryItemPhoto).performClick();
        idle();
        assertTrue(screen() instanceof FullSizePhotoFragment);
        click(R.id.fullSizePhotoDelete);

        assertTrue(screen() instanceof UpdateDiaryFragment);
        assertEquals(1, list(R.id.updateDiaryRecyclerPhotos).getAdapter().getItemCount());
        // One photo is left, both in the editor strip and in the database.
        assertEquals(1, dao().getPhotos(id).size());
    }

    @Test
    public void editorAndFullSizePhotoSurviveRecreation() throws Exception {
        long id = diary("Trip", "Sea was calm", 1, 2);
        // Id of the first photo, used later to check that the second photo was the one deleted.
        long firstPhoto = dao().getPhotos(id).get(0).getPhotoid();
        start();
        open(0);
        // Opens the second photo, at position 1, at full size.
        row(R.id.updateDiaryRecyclerPhotos, 1).findViewById(R.id.addDiaryItemPhoto).performClick();
        idle();
        recreate();
        assertTrue(screen() instanceof ListDiaryFragment);

        // Back brings up the full-size photo, rebuilt from the position and diary id in its
        // arguments.
        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof FullSizePhotoFragment);
        click(R.id.fullSizePhotoDelete);
        // The remaining photo is the first one, so after the reload from the database, position 1
        // still pointed at the second photo.
        assertEquals(firstPhoto, dao().getPhotos(id).get(0).getPhotoid());
        assertEquals(1, dao().getPhotos(id).size());
        assertTrue(screen() instanceof UpdateDiaryFragment);
        // The editor under it kept its entry's title through recreation.
        assertEquals("Trip", ((EditText) view(R.id.updateDiaryHead)).getText().toString());
    }
}
