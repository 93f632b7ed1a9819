/*
 * Empty view and presenter pair for reminders that declares no methods.
 */
package com.evrotec.mydiary.Contracts;

public interface IReminderDiaryContract {

    interface View{


    }


    interface Presenter{


    }


}
