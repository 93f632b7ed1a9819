package com.evrotec.mydiary;

import com.evrotec.mydiary.Model.PhotosModel;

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
            photosModelArrayList.get(photosModelArrayList.indexOf(model)).setDiaryId(id);
        }

    }



}
