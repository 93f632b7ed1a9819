/*
 * Shows the photos attached to an entry, each with a button that deletes it. The adapter keeps no
 * list of its own: the item count and every bitmap are read from
 * photoOperations.photosModelArrayList on each call. A delete goes through
 * photoOperations.deletePhotos and is then announced with notifyItemRemoved, so the list and the
 * RecyclerView stay in step.
 */
package com.evrotec.mydiary.Adapters;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrotec.mydiary.Model.PhotosModel;
import com.evrotec.mydiary.PhotoOperations;
import com.evrotec.mydiary.R;

import java.util.ArrayList;

public class AddPhotosAdapter extends RecyclerView.Adapter<AddPhotosAdapter.ViewHolder>{

    /**
     * Set once in the constructor; it supplies both the list used for counting and binding and the
     * delete operation.
     */
    PhotoOperations photoOperations;
    ArrayList<PhotosModel> photosModelList;

    //Adapter constructor
    public AddPhotosAdapter(PhotoOperations photoOperations) {
        this.photoOperations = photoOperations;
    }

    @NonNull
    @Override
    public AddPhotosAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddPhotosAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.photos_list_item
                , parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AddPhotosAdapter.ViewHolder holder, final int position) {
        holder.bind(position);
        // The listener is attached again on every bind, so a recycled holder acts on the row it
        // now shows and not on one it showed earlier.
        holder.floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Positions shift after a removal, so read the current one
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder's row is already gone or the adapter is mid-update;
                // returning here keeps -1 from reaching deletePhotos.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The delete must run before notifyItemRemoved so getItemCount already reports the
                // smaller size; with 3 photos, tapping the second deletes index 1 and the count
                // becomes 2.
                photoOperations.deletePhotos(currentPosition);
                notifyItemRemoved(currentPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoOperations.photosModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        FloatingActionButton floatingActionButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.addDiaryItemPhoto);
            floatingActionButton  = itemView.findViewById(R.id.addDiaryItemPhotoFab);
        }

        //Decode the photo bytes and show them
        public void bind(int position){
            // Decodes the whole byte array, from offset 0 to its full length, on every bind; if
            // the bytes are not a decodable image, decodeByteArray returns null and the view shows
            // nothing.
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(photoOperations.photosModelArrayList
                    .get(position).getPhotos(), 0
                    , photoOperations.photosModelArrayList.get(position).getPhotos().length));
        }
    }

}
