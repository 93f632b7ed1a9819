/*
 * Checks the colour theme picker: it shows 14 swatches whose views carry their colour as
 * background, clicking one stores its style resource id under "theme" in the "shr" preferences,
 * and after a restart the activity's colorPrimary resolves to that colour. Swatch 0 stores
 * AppTheme and brings back its primary colour.
 */
package com.evrotec.mydiary;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class ThemeTest extends AppTest {

    private void choose(int position) {
        drawer(R.id.nav_theme);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be one the list has bound.
        list(R.id.themeDiaryRecyclerView).findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.themeDiaryView).performClick();
        restart();
    }

    private int storedTheme() {
        return activity.getSharedPreferences("shr", Context.MODE_PRIVATE).getInt("theme", 0);
    }

    private int primaryColor() {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true the attribute is followed through references, so data holds the
        // final colour value to compare with ContextCompat.getColor.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    @Test
    public void choosingAColorStoresItsStyleAndRestartsInIt() {
        start();
        drawer(R.id.nav_theme);
        RecyclerView swatches = list(R.id.themeDiaryRecyclerView);
        assertEquals(14, swatches.getAdapter().getItemCount());
        ColorDrawable green = (ColorDrawable) swatches.findViewHolderForAdapterPosition(7)
                .itemView.findViewById(R.id.themeDiaryView).getBackground();
        assertEquals(ContextCompat.getColor(activity, R.color.green), green.getColor());

        choose(7);
        assertEquals(R.style.OverlayPrimaryColorGreen, storedTheme());
        assertEquals(ContextCompat.getColor(activity, R.color.green), primaryColor());
    }

    @Test
    public void firstSwatchGivesBackAppTheme() {
        start();
        choose(7);
        choose(0);
        assertEquals(R.style.AppTheme, storedTheme());
        assertEquals(ContextCompat.getColor(activity, R.color.favoriteImgColor), primaryColor());
    }
}
