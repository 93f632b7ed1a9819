/*
 * Shows one photo of a diary entry at full size and deletes it through FullSizePhotoPresenter.
 * When opened from the editor, it receives the editor's PhotoOperations and an index into its
 * list, and writes that position and the owning diary id into its arguments. After the system
 * recreates it through the empty constructor, photoOperations is null, so onCreateView rebuilds
 * the list from the database by diary id and reuses the saved position. Delete sends the photo id
 * at that position to the presenter, and done() returns to the previous screen.
 */
package com.evrotec.mydiary.Fragments;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.evrotec.mydiary.Contracts.IFullSizeContract;
import com.evrotec.mydiary.Database.DiaryDatabase;
import com.evrotec.mydiary.Model.PhotosModel;
import com.evrotec.mydiary.PhotoOperations;
import com.evrotec.mydiary.Presenters.FullSizePhotoPresenter;
import com.evrotec.mydiary.R;

import java.util.ArrayList;

/**
 * Shows the photo at position of photoOperations at full size; its button deletes it.
 */
public class FullSizePhotoFragment extends Fragment implements IFullSizeContract.View {

    ImageView imageView;
    Button deleteButton;

    FullSizePhotoPresenter fullSizePhotoPresenter;
    PhotoOperations photoOperations;
    /**
     * Index into photoOperations.photosModelArrayList. It must lie inside the list when the
     * constructor runs and when the view is built, because both call get(position) directly.
     */
    int position;

    public FullSizePhotoFragment() {
    }

    /**
     * Reads the photo at position right away to get its diary id, so the list must already hold
     * that index here.
     */
    public FullSizePhotoFragment(int position, PhotoOperations photoOperations) {
        this.position = position;
        this.photoOperations = photoOperations;
        // Kept in the arguments, so the system can recreate the screen and read the photos again.
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        arguments.putLong("diaryId", photoOperations.photosModelArrayList.get(position).getDiaryId());
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_size_photo, container, false);
        imageView = view.findViewById(R.id.fullSizePhotoImage);
        deleteButton = view.findViewById(R.id.fullSizePhotoDelete);

        // Only the two-argument constructor sets photoOperations, so null here means the system
        // rebuilt the fragment from its arguments.
        if (photoOperations == null) {
            // Recreated by the system: the entry's photos are read again.
            position = requireArguments().getInt("position");
            photoOperations = new PhotoOperations();
            // The saved position is reused as it is. It points at the same photo only if getPhotos
            // returns the photos in the order the editor showed them.
            photoOperations.photosModelArrayList = new ArrayList<>(DiaryDatabase.getInstance(getContext())
                    .diaryDao().getPhotos(requireArguments().getLong("diaryId")));
        }
        PhotosModel photosModel = photoOperations.photosModelArrayList.get(position);
        // The full stored byte array is decoded into a bitmap for the image view.
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(photosModel.getPhotos(), 0, photosModel.getPhotos().length));

        fullSizePhotoPresenter = new FullSizePhotoPresenter(this);
        fullSizePhotoPresenter.start(getContext());
        return view;
    }

    @Override
    public void clicks() {
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo id is read from the list at click time, at the current position.
                fullSizePhotoPresenter.deletePhoto(photoOperations.photosModelArrayList.get(position).getPhotoid());
            }
        });
    }

    @Override
    public void done() {
        // Back to the editor, which loads the photos that are left.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
