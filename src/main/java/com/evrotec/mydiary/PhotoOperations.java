package com.evrotec.mydiary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.evrotec.mydiary.Model.PhotosModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * init must run before the other methods, or they throw NullPointerException.
 */
public class PhotoOperations {


    public ArrayList<PhotosModel> photosModelArrayList;
    public void init(){
        photosModelArrayList=new ArrayList<>();
    }

    public void addPhotos(PhotosModel model){

        photosModelArrayList.add(model);
        System.out.println(photosModelArrayList.get(0)+" a");

    }

    /**
     * number is a list position, not an id; later items shift down and out-of-range positions
     * throw.
     */
    public void deletePhotos(int number){

        System.out.println(number+" bak");

        photosModelArrayList.remove(number);
    }

    /**
     * Gives every held photo the same diary id.
     */
    public void updateIdPhotos(long id){

        for (PhotosModel model:photosModelArrayList) {
            model.setDiaryId(id);
        }

    }

    /**
     * Reads the picture behind uri and returns it as JPEG bytes, scaled down to at most 1024 pixels
     * on its longer side so that a stored row stays small enough for the database to read back.
     */
    public static byte[] compressImage(Context context, Uri uri) throws IOException {
        Bitmap bitmap;
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        }
        float scale = Math.min(1f, 1024f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

}
