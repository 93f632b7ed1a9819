/*
 * Edits the profile through ProfileDiaryPresenter, which is given both the context and the
 * activity before control() runs. The contract callbacks fill the form and attach the listeners:
 * showProfile, clicks and buttonclick; nothing in this file calls them itself. A picked gallery
 * image is compressed, kept in image and shown at once. Save sends the current name, info and
 * image to the presenter, and done() shows a toast, then replaces the activity with a fresh
 * MainActivity.
 */
package com.evrotec.mydiary.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrotec.mydiary.Contracts.IProfileDiaryContract;
import com.evrotec.mydiary.MainActivity;
import com.evrotec.mydiary.Model.Profile;
import com.evrotec.mydiary.PhotoOperations;
import com.evrotec.mydiary.Presenters.ProfileDiaryPresenter;
import com.evrotec.mydiary.R;

import java.io.IOException;

/**
 * Edits the profile shown in the drawer header: a tap on the picture chooses a new one from the
 * gallery, the button saves name, info and the picture.
 */
public class ProfileDiaryFragment extends Fragment implements IProfileDiaryContract.View {

    /**
     * Request code for the gallery pick, checked in onActivityResult.
     */
    static final int PICK_IMAGE = 1;

    ImageView imageView;
    EditText nameEditText, infoEditText;
    Button saveButton;

    ProfileDiaryPresenter profileDiaryPresenter;
    /**
     * The newly chosen picture; null until one is chosen, which keeps the stored one.
     */
    byte[] image;

    public ProfileDiaryFragment() {
        //Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_diary, container, false);
        imageView = view.findViewById(R.id.profileImage);
        nameEditText = view.findViewById(R.id.profileName);
        infoEditText = view.findViewById(R.id.profileInfo);
        saveButton = view.findViewById(R.id.profileSave);

        profileDiaryPresenter = new ProfileDiaryPresenter(this);
        profileDiaryPresenter.start(getContext(), getActivity());
        profileDiaryPresenter.control();
        return view;
    }

    @Override
    public void clicks() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    public void buttonclick() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both texts are read at click time, so edits typed after showProfile filled the
                // form are what gets saved.
                profileDiaryPresenter.updateProfile(nameEditText.getText().toString(),
                        infoEditText.getText().toString(), image);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a missing result intent leave image and the
        // preview unchanged.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // The same compressed bytes are both shown and sent on save. On IOException, image
                // keeps its earlier value, null if nothing was picked before.
                image = PhotoOperations.compressImage(requireContext(), data.getData());
                imageView.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
            } catch (IOException e) {
                Log.e("ProfileDiaryFragment", "picture not read", e);
            }
        }
    }

    @Override
    public void showProfile(Profile profile) {
        nameEditText.setText(profile.getName());
        infoEditText.setText(profile.getInfo());
        // With no stored picture, the image view keeps whatever the layout set.
        if (profile.getImage() != null) {
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(profile.getImage(), 0, profile.getImage().length));
        }
    }

    @Override
    public void done() {
        Toast.makeText(getContext(), R.string.profile_saved, Toast.LENGTH_SHORT).show();
        // MainActivity starts again, so its drawer header shows the saved profile. The old one is
        // finished, so Back does not return to the old header.
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }
}
