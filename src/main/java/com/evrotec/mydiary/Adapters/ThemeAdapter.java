/*
 * Shows color swatches and applies the chosen one as the app theme. Each Integer in the list is a
 * color resource id, used as the swatch background. Tapping a swatch stores the id in
 * Constant.color and calls Methods.setColorTheme. It then saves Constant.theme under "theme" in
 * the "shr" preferences and restarts MainActivity.
 */
package com.evrotec.mydiary.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotec.mydiary.Constant;
import com.evrotec.mydiary.MainActivity;
import com.evrotec.mydiary.Methods;
import com.evrotec.mydiary.R;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder>{

    ArrayList<Integer> arrayList;
    Activity activity;
    Methods methods;
    TypedValue typedValue;
    /**
     * Resource id of the current theme's colorPrimary, resolved each time a holder is created;
     * bind compares it with the swatch ids.
     */
    int color;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    //Adapter constructor
    public ThemeAdapter(ArrayList<Integer> arrayList,Activity activity) {
        this.arrayList = arrayList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ThemeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //ResolveAttribute
        typedValue = new TypedValue();
        // With resolveRefs set to true, attribute references are followed to the final value. If
        // colorPrimary is given as a literal color rather than as a resource, resourceId is 0.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary,typedValue,true);
        color = typedValue.resourceId;

        return new ThemeAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_theme_diary_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeAdapter.ViewHolder holder, final int position) {
        sharedPreferences = activity.getSharedPreferences("shr", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        holder.bind(position);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Theme update and Refresh mainActivity
                System.out.println("click bak");
                // The order matters: Constant.color is set before setColorTheme runs, and
                // Constant.theme is read only after that call returns.
                Constant.color = arrayList.get(position);
                methods = new Methods();
                methods.setColorTheme();
                editor.putInt("theme", Constant.theme);
                // commit writes synchronously, so the theme is on disk before the new MainActivity
                // is started.
                editor.commit();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // The old MainActivity is finished, so Back does not return to the old theme.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
      View view,cardView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.themeDiaryView);
            cardView = itemView.findViewById(R.id.themeDiaryCardView);
        }
        //Theme updating and select check
        public void bind(int position){
            // ContextCompat.getColor turns the stored resource id into an ARGB color; a list entry
            // that is not a color resource id makes it throw Resources.NotFoundException.
            view.setBackgroundColor(ContextCompat.getColor(activity,arrayList.get(position)));
            System.out.println("colorum " + color);
            if(color != arrayList.get(position)){
                System.out.println("girdi bind if");
            }
        }
    }
}
