/*
 * Builds the new-entry screen and hands user actions to AddDiaryPresenter, which answers through
 * the IAddDiaryContract.View callbacks. One PhotoOperations instance is shared by the photo
 * adapter and the presenter, so a picture added in onActivityResult appears in the strip and is in
 * the list the presenter holds. onCreateView binds the views, sets up the photo strip, paints the
 * star gray, then starts the presenter and asks it for the date stamp, which comes back through
 * setdateTime. Save passes the three texts to the presenter, and done() pops the back stack.
 */
package com.evrotec.mydiary.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotec.mydiary.Adapters.AddPhotosAdapter;
import com.evrotec.mydiary.Contracts.IAddDiaryContract;
import com.evrotec.mydiary.DateCalculation;
import com.evrotec.mydiary.Model.PhotosModel;
import com.evrotec.mydiary.PhotoOperations;
import com.evrotec.mydiary.Presenters.AddDiaryPresenter;
import com.evrotec.mydiary.R;

import java.io.IOException;

/**
 * Writes a new diary entry: title, text, the date stamp, the favorite toggle and photos chosen
 * from the gallery, which can be removed again before saving.
 */
public class AddDiaryFragment extends Fragment implements IAddDiaryContract.View {

    /**
     * Request code checked in onActivityResult to recognise the gallery result. It only has to
     * differ from this fragment's other request codes.
     */
    static final int PICK_IMAGE = 1;

    EditText headEditText, textEditText;
    TextView dateTextView;
    ImageView favoriteImage;
    Button photoButton, saveButton;
    RecyclerView recyclerView;

    AddPhotosAdapter addPhotosAdapter;
    AddDiaryPresenter addDiaryPresenter;
    /**
     * Holds the picked photos. The same instance backs addPhotosAdapter and is passed to the
     * presenter in start(), so both work on one list.
     */
    PhotoOperations photoOperations;

    public AddDiaryFragment() {
        //Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_diary, container, false);
        headEditText = view.findViewById(R.id.addDiaryHead);
        textEditText = view.findViewById(R.id.addDiaryText);
        dateTextView = view.findViewById(R.id.addDiaryDate);
        favoriteImage = view.findViewById(R.id.addDiaryFavoriteIcon);
        photoButton = view.findViewById(R.id.addDiaryPhotoButton);
        saveButton = view.findViewById(R.id.addDiarySaveButton);
        recyclerView = view.findViewById(R.id.addDiaryRecyclerPhotos);

        // init() must run before anything reads the photo list.
        photoOperations = new PhotoOperations();
        photoOperations.init();
        addPhotosAdapter = new AddPhotosAdapter(photoOperations);
        // Horizontal strip. With reverseLayout false, the first picked photo sits on the left.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(addPhotosAdapter);
        // Must follow the findViewById calls above, because cancelFavorite tints favoriteImage.
        // The star starts gray.
        cancelFavorite();

        addDiaryPresenter = new AddDiaryPresenter(this);
        addDiaryPresenter.start(getContext(), photoOperations);
        // The date is not computed here. The presenter gets a DateCalculation and reports the text
        // back through setdateTime, which fills dateTextView.
        addDiaryPresenter.getdateTime(new DateCalculation());
        return view;
    }

    @Override
    public void clicks() {
        // The fragment keeps no favorite state of its own. It only recolours the star when
        // doneFavorite or cancelFavorite is called.
        favoriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDiaryPresenter.setFavorite();
            }
        });
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date is read back from dateTextView, so the stored date is the text set by
                // setdateTime when the screen opened, not the moment of saving.
                addDiaryPresenter.addDiary(headEditText.getText().toString(),
                        textEditText.getText().toString(),
                        dateTextView.getText().toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a null result intent are ignored, and no photo
        // is added.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                PhotosModel photosModel = new PhotosModel();
                // compressImage turns the picked Uri into compressed bytes and may throw
                // IOException. The model stores those bytes, not the Uri.
                photosModel.setPhotos(PhotoOperations.compressImage(requireContext(), data.getData()));
                photoOperations.addPhotos(photosModel);
                // The photo was appended, so its index is size minus one. After a second pick the
                // list holds 2 items and index 1 is announced as inserted. A failed read only logs
                // and adds nothing.
                addPhotosAdapter.notifyItemInserted(photoOperations.photosModelArrayList.size() - 1);
            } catch (IOException e) {
                Log.e("AddDiaryFragment", "photo not read", e);
            }
        }
    }

    @Override
    public void done() {
        // Back to the list, which loads the entries again.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void setdateTime(String dateTime) {
        dateTextView.setText(dateTime);
    }

    @Override
    public void doneFavorite() {
        favoriteImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.yellow));
    }

    /**
     * Gray tint for "not favorite". onCreateView also calls this so the star starts unselected.
     */
    @Override
    public void cancelFavorite() {
        favoriteImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray));
    }
}
