/*
 * Shows the photos held by a PhotoOperations as a list of images decoded from stored bytes,
 * reading photosModelArrayList directly for both the count and the content. Tapping an image
 * replaces the navigation host's fragment with FullSizePhotoFragment for that position, passing it
 * the same PhotoOperations. The transaction goes on the back stack, so Back returns to this list.
 * Rows use a layout that has a floating button, which this adapter always hides.
 */
package com.evrotec.mydiary.Adapters;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrotec.mydiary.Fragments.FullSizePhotoFragment;
import com.evrotec.mydiary.PhotoOperations;
import com.evrotec.mydiary.R;

public class UpdatePhotosAdapter extends RecyclerView.Adapter<UpdatePhotosAdapter.ViewHolder> {

    PhotoOperations photoOperations;
    FragmentManager fragmentManager;


    public UpdatePhotosAdapter(PhotoOperations photoOperations, FragmentManager fragmentManager) {
        this.photoOperations = photoOperations;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.photos_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.bind(position);

        //Open Full Size Photo
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setCustomAnimations comes before replace because the animations only apply to
                // operations added after them in the transaction.
                fragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim.modify_fragment_close_exit)
                        .replace(R.id.nav_host_fragment, new FullSizePhotoFragment(position, photoOperations), "fullsizeTag" )
                        .addToBackStack("fullsıze")
                        .commit();

            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so changes to that list only appear on
        // screen after a notify call.
        return photoOperations.photosModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        FloatingActionButton floatingActionButton;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            floatingActionButton = itemView.findViewById(R.id.addDiaryItemPhotoFab);
            imageView = itemView.findViewById(R.id.addDiaryItemPhoto);

        }

        public void bind(int position){

            //Set Image
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(
                    photoOperations.photosModelArrayList.get(position).getPhotos(),
                    0,
                    photoOperations.photosModelArrayList.get(position).getPhotos().length));

            //Set Fab
            floatingActionButton.hide();

        }
    }

}
