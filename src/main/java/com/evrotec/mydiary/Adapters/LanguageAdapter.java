/*
 * Shows the selectable languages and applies the chosen one across the app. Tapping a row stores
 * its code under "languageValue" in the "shr2" preferences, makes it the default Locale and pushes
 * it into the base context's resource configuration. It then starts MainActivity again and
 * finishes the current activity. Rows display languageName, while languageValue is the code passed
 * to Locale.
 */
package com.evrotec.mydiary.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotec.mydiary.MainActivity;
import com.evrotec.mydiary.Model.LanguageModel;
import com.evrotec.mydiary.R;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    Activity activity;
    ArrayList<LanguageModel> languageModels;
    /**
     * Fetched again on every bind; all click listeners share the editor from the latest bind,
     * which always writes to the same "shr2" file.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    //Adapter constructor
    public LanguageAdapter(ArrayList<LanguageModel> languageModels,Activity activity) {
        this.activity = activity;
        this.languageModels = languageModels;
    }

    @NonNull
    @Override
    public LanguageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageAdapter.ViewHolder holder, final int position) {
        sharedPreferences = activity.getSharedPreferences("shr2",Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
            holder.bind(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editor.putString("languageValue",languageModels.get(position).languageValue);
                    // apply writes to disk asynchronously, but the in-memory preference value is
                    // updated at once, so readers in the same process see the new code even though
                    // the restart below does not wait for the disk write.
                    editor.apply();
                    //Locale
                    Locale locale;
                    // The locale is built from the bare code, so "tr" gives language tr with no
                    // country part.
                    locale  = new Locale(languageModels.get(position).languageValue);
                    Locale.setDefault(locale);
                    Configuration configuration = new Configuration();
                    configuration.locale = locale;
                    activity.getBaseContext().getResources().updateConfiguration(configuration,activity.getBaseContext().getResources()
                    .getDisplayMetrics());
                    //Refresh mainActivity
                    Intent intent = new Intent(activity,MainActivity.class);
                    // Starting MainActivity again makes its screens inflate with the updated
                    // configuration, so strings appear in the new language. The old one is
                    // finished, so Back does not return to the old language.
                    activity.startActivity(intent);
                    activity.finish();
                }
            });
    }

    @Override
    public int getItemCount() {
        // Equals the size of the list that was passed in; with Languages.languageProvide that is
        // 20 rows.
        return languageModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.language_list_text);
        }
        public void bind(int position){
            System.out.println(languageModels.get(position).languageValue + " bak");
            // The row shows the native name, such as "Türkçe", and the code stays off screen.
            textView.setText(languageModels.get(position).languageName);
        }
    }
}
