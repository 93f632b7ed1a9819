/*
 * Lists diary entries as cards and opens the edit screen for the tapped one. The adapter keeps the
 * caller's list by reference, and each bind reads the date, title, text, optional update date and
 * favorite flag from it. Tapping a card replaces the content of nav_host_fragment with an
 * UpdateDiaryFragment built from that entry's id and tagged "updateTag". A lookup by that tag
 * decides whether the transaction also goes on the back stack.
 */
package com.evrotec.mydiary.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotec.mydiary.Fragments.UpdateDiaryFragment;
import com.evrotec.mydiary.Model.Diary;
import com.evrotec.mydiary.R;

import java.util.List;

public class DiaryListAdapter extends RecyclerView.Adapter<DiaryListAdapter.ViewHolder> {

    /**
     * Used only to read the localized prefix that is shown before the update date.
     */
    private final Context context;
    FragmentManager fm;
    /**
     * Holds the result of the latest "updateTag" lookup; every row's click listener shares this
     * field.
     */
    Fragment fragment;
    List<Diary> list;

    //Adapter constructor
    public DiaryListAdapter(List<Diary> list,FragmentManager fm,Context context) {
        this.fm = fm;
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public DiaryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DiaryListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.diary_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DiaryListAdapter.ViewHolder holder, final int position) {
        holder.bind(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment = fm.findFragmentByTag("updateTag");
                // With no update fragment yet, the replace is pushed on the back stack as "update"
                // so Back returns to the list; when one already exists it is swapped without a new
                // entry, so repeated taps do not pile up back-stack entries.
                if(fragment == null) {
                    fm.beginTransaction().setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim
                            .modify_fragment_close_exit).replace(R.id.nav_host_fragment
                            , new UpdateDiaryFragment(list.get(position).getId()) , "updateTag")
                            .addToBackStack("update").commit();
                }else{
                    fm.beginTransaction().setCustomAnimations(R.anim.modify_fragment_open_enter, R.anim
                            .modify_fragment_close_exit).replace(R.id.nav_host_fragment
                            , new UpdateDiaryFragment(list.get(position).getId()) , "updateTag")
                            .commit();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so whoever changes that list has to notify the
        // adapter.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView date,head,text,replaceDate;
        ImageView imageView;
        RecyclerView recyclerView;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.diaryCardView);
            date = itemView.findViewById(R.id.diaryDate);
            head = itemView.findViewById(R.id.diaryHead);
            text = itemView.findViewById(R.id.diaryText);
            replaceDate = itemView.findViewById(R.id.diaryUpdateDate);
            imageView = itemView.findViewById(R.id.diaryFavoriteImageView);
        }

        //Fill the item views from the diary
        public void bind(int position){
            date.setText(list.get(position).getDate());
            head.setText(list.get(position).getHead());
            text.setText(list.get(position).getText());
            // Entries that were never edited have a null update date. The text is cleared
            // explicitly because holders are recycled and could still show another entry's date.
            if(list.get(position).getUpdateDate() != null){
                // The localized update_date string is joined directly to the stored date; no
                // separator is added here.
                replaceDate.setText(context.getResources().getString(R.string.update_date) +
                        list.get(position).getUpdateDate());
            }else{
                replaceDate.setText("");
            }
            //Show favorite image only for favorite diaries
            if (list.get(position).getFavorite() == 0){
                // INVISIBLE rather than GONE keeps the icon's space, so cards keep the same
                // layout; any nonzero favorite value counts as a favorite.
                imageView.setVisibility(View.INVISIBLE);
            }else{
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
