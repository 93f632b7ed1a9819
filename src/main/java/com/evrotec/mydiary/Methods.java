/*
 * Holds the palette of selectable colour resource ids and maps the colour chosen in Constant.color
 * to a matching overlay style written into Constant.theme. Callers set Constant.color first, call
 * setColorTheme, then read Constant.theme.
 */
package com.evrotec.mydiary;

import java.util.ArrayList;

public class Methods {

    ArrayList<Integer> arrayList;

    /**
     * Each call replaces the field with a new list of 14 colour resource ids in fixed order, so
     * earlier returned lists are not changed.
     */
    public ArrayList<Integer> addColor(){

        arrayList=new ArrayList<Integer>();
        arrayList.add(R.color.favoriteImgColor);
        arrayList.add(R.color.gray);
        arrayList.add(R.color.lightBlue);
        arrayList.add(R.color.turkuvaz);
        arrayList.add(R.color.blue);
        arrayList.add(R.color.purple);
        arrayList.add(R.color.lightPurple);
        arrayList.add(R.color.green);
        arrayList.add(R.color.yellow);
        arrayList.add(R.color.lightYellow);
        arrayList.add(R.color.red);
        arrayList.add(R.color.lightRed);
        arrayList.add(R.color.orange);
        arrayList.add(R.color.lightOrange);

        return arrayList;
    }

    public void setColorTheme(){

        // Matching is by resource id, so Constant.color must hold one of the R.color ids from
        // addColor for a specific overlay to be chosen.
        switch(Constant.color){
            case R.color.gray:
                Constant.theme = R.style.OverlayPrimaryColorGray;
                break;

            case R.color.lightBlue:
                Constant.theme = R.style.OverlayPrimaryColorLightBlue;
                break;

            case R.color.turkuvaz:
                Constant.theme = R.style.OverlayPrimaryColorTurkuvaz;
                break;

            case R.color.blue:
                Constant.theme = R.style.OverlayPrimaryColorBlue;
                break;

            case R.color.purple:
                Constant.theme = R.style.OverlayPrimaryColorPurple;
                break;

            case R.color.lightPurple:
                Constant.theme = R.style.OverlayPrimaryColorLightPurple;
                break;

            case R.color.green:
                Constant.theme = R.style.OverlayPrimaryColorGreen;
                break;

            case R.color.yellow:
                Constant.theme = R.style.OverlayPrimaryColorYellow;
                break;

            case R.color.lightYellow:
                Constant.theme = R.style.OverlayPrimaryColorLightYellow;
                break;

            case R.color.red:
                Constant.theme = R.style.OverlayPrimaryColorRed;
                break;

            case R.color.lightRed:
                Constant.theme = R.style.OverlayPrimaryColorLightRed;
                break;

            case R.color.orange:
                Constant.theme = R.style.OverlayPrimaryColorOrange;
                break;

            case R.color.lightOrange:
                Constant.theme = R.style.OverlayPrimaryColorLightOrange;
                break;

            // Any value without a case falls back to AppTheme; that includes favoriteImgColor,
            // which is first in the palette but has no case here, and the initial Constant.color
            // value.
            default:
                Constant.theme = R.style.AppTheme;
                System.out.println(Constant.theme+" apptheme");
        }
    }

}
