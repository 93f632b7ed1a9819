/*
 * Pairs a full-size photo view with a presenter that deletes a photo by its id.
 */
package com.evrotec.mydiary.Contracts;

import android.content.Context;

public interface IFullSizeContract {

    interface View{

        void done();
        void clicks();
    }

    interface Presenter{

        void start(Context context);
        void deletePhoto(long photoId);

    }


}
