/*
 * Edits a single diary entry: its title, text, favorite mark and photos, and can also delete it.
 * The entry key is read from the arguments. onCreateView looks up the widgets, asks the presenter
 * to load the entry and builds the delete confirmation dialog. The presenter calls back through
 * show to fill the screen, through clicks to wire the buttons, through doneFavorite and
 * cancelFavorite to color the star, and through done to leave. All saving, deleting and favorite
 * toggling is passed to the presenter with the entry key.
 */
package com.evrotec.mydiary.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrotec.mydiary.Adapters.UpdatePhotosAdapter;
import com.evrotec.mydiary.Contracts.IUpdateDiaryContract;
import com.evrotec.mydiary.Model.Diary;
import com.evrotec.mydiary.PhotoOperations;
import com.evrotec.mydiary.Presenters.UpdateDiaryPresenter;
import com.evrotec.mydiary.R;

public class UpdateDiaryFragment extends Fragment implements IUpdateDiaryContract.View {

    RecyclerView recyclerView;
    EditText headEditText, textEdittext;
    TextView dateTextView,replaceDateTextView;
    ImageView favoriteImage;
    FloatingActionButton completeButton, cancelButton, deleteButton;

    Dialog deleteDialog;
    View deleteView;
    Button deleteDialogApplyButton,deleteDialogCancelButton;

    UpdatePhotosAdapter updatePhotosAdapter;
    UpdateDiaryPresenter updateDiaryPresenter;
    Diary diary;
    /**
     * The key of the entry being edited. It is passed to every presenter call.
     */
    long id;


    public UpdateDiaryFragment() {
    }

    public UpdateDiaryFragment(long id) {
        this.id=id;
        // Kept in the arguments, so the system can recreate the screen with the same entry.
        Bundle arguments=new Bundle();
        arguments.putLong("id",id);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_update_diary, container, false);
        // The key is read back from the arguments, so the empty constructor used when the system
        // recreates the screen still edits the same entry.
        id=requireArguments().getLong("id");


        recyclerView=view.findViewById(R.id.updateDiaryRecyclerPhotos);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        headEditText=view.findViewById(R.id.updateDiaryHead);
        textEdittext=view.findViewById(R.id.updateDiaryText);
        replaceDateTextView=view.findViewById(R.id.replaceUpdateDiaryDate);
        dateTextView=view.findViewById(R.id.updateDiaryDate);
        favoriteImage=view.findViewById(R.id.updateDiaryFavoriteIcon);
        completeButton=view.findViewById(R.id.updateCompleteDiaryButton);
        cancelButton=view.findViewById(R.id.updateCancelDiaryButton);
        deleteButton=view.findViewById(R.id.updateDeleteDiaryButton);

        updateDiaryPresenter=new UpdateDiaryPresenter(this);
        updateDiaryPresenter.start(getContext());
        // The widgets are looked up before this call, so a show callback made during it finds
        // every field set.
        updateDiaryPresenter.getDiary(id);


        //DELETE CONFIRMATION MESSAGE
        deleteView=LayoutInflater.from(requireContext()).inflate(R.layout.delete_question_dialog,null);
        // The confirmation dialog is built after getDiary, but the listeners only read
        // deleteDialog when clicked. Building it later is therefore fine even if clicks is called
        // during loading.
        deleteDialog=new AlertDialog.Builder(requireContext())
                .setView(deleteView)
                .setCancelable(true)
                .create();

        deleteDialogApplyButton=deleteView.findViewById(R.id.deleteYes);
        deleteDialogCancelButton=deleteView.findViewById(R.id.deleteNo);
        //END DELETE CONFIRMATION MESSAGE

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void show(Diary d, PhotoOperations p) {
        diary=d;
        headEditText.setText(diary.getHead());
        textEdittext.setText(diary.getText());
        dateTextView.setText(diary.getDate());

        // An entry that was never updated shows an empty label, so no text from an earlier show
        // call is left behind.
        if(diary.getUpdateDate()!=null){
            replaceDateTextView.setText(getResources().getString(R.string.update_date)+diary.getUpdateDate());
        }else{
            replaceDateTextView.setText("");
        }

        // Only the value 1 counts as a favorite. Every other value shows the gray star.
        if (diary.getFavorite()==1){
            doneFavorite();
        }else {
            cancelFavorite();
        }

        updatePhotosAdapter=new UpdatePhotosAdapter(p,getActivity().getSupportFragmentManager());
        recyclerView.setAdapter(updatePhotosAdapter);
    }

    @Override
    public void clicks() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves the screen without saving anything, through the same back-stack
                // pop as done.
                done();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.show();

                //DELETE CONFIRMATION MESSAGE
                deleteDialogApplyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateDiaryPresenter.delete(id);
                        deleteDialog.dismiss();
                    }
                });
                deleteDialogCancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });
            }
        });
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getDateTime runs before update. The title, text and displayed creation date are
                // read from the widgets at the moment of the click.
                updateDiaryPresenter.getDateTime();
                updateDiaryPresenter.update(headEditText.getText().toString(),
                        textEdittext.getText().toString(),
                        dateTextView.getText().toString(), id);
            }
        });
        favoriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the key is sent. The new star color comes back through doneFavorite or
                // cancelFavorite.
                updateDiaryPresenter.setFavorite(id);
            }
        });
    }

    @Override
    public void done() {
        // Leaving pops the back stack, which returns to whatever screen added this one.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void doneFavorite() {
        favoriteImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.yellow));
    }

    @Override
    public void cancelFavorite() {
        favoriteImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray));
    }
}
