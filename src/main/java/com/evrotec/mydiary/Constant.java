package com.evrotec.mydiary;

import java.io.Serializable;

/**
 * Shared app-wide state; theme holds a style id that setColorTheme overwrites from color.
 */
public class Constant implements Serializable  {

    public static int theme=R.style.AppTheme; // tum temanın icarisinde tutulan deger
    public static int color=0xfff67f21;

}
