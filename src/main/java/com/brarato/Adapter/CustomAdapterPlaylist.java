/*
 * Lists the saved playlist words, highlights the word the user last tapped, and lets each word be
 * deleted through a server call. Tapping a word posts a copy of it on the default EventBus, clears
 * every selected flag, marks the tapped row and redraws, so only one row carries the highlight
 * colours. Tapping the delete icon sends a WordSearch to UserServices with this adapter as the
 * callback. On success the word is removed from the local DAO and the list is posted on the
 * EventBus. Dagger injection in the constructor supplies MyApp and UserServices before any row is
 * bound.
 */
package com.brarato.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brarato.CallBackSuccess;
import com.brarato.Common;
import com.brarato.DB.TableDefinition;
import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.MyApp;
import com.brarato.R;
import com.brarato.RequestModel.WordSearch;
import com.brarato.ResponseModel.UserServices;
import com.brarato.Util.UtilConstant;
import com.brarato.databinding.CustomPlaylistBinding;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CustomAdapterPlaylist extends RecyclerView.Adapter<CustomAdapterPlaylist.Holder> implements UtilConstant , CallBackSuccess {
    Context context;
    List<TableDefinition> tableDefinitions;

    @Inject
    MyApp myApp;
    @Inject
    UserServices userServices;
    /**
     * Points at this adapter, so service calls report back to success and failed below.
     */
    CallBackSuccess callBackSuccess;

    public CustomAdapterPlaylist(Context context, List<TableDefinition> tableDefinitions) {
        this.context = context;
        // Fills the @Inject fields; onBindViewHolder and the click handlers depend on them being
        // set.
        DaggerDIComponants.builder().build().inject(this);
        this.tableDefinitions = tableDefinitions;
        this.callBackSuccess = this;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.custom_playlist, parent, false);
        return new Holder(rowView);
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position its own view type, so the RecyclerView only reuses a holder for the
        // position it was created for.
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {

        CustomPlaylistBinding binding;

        public Holder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }

    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Base colours come from the stored theme; green, purple and any other value each pick
        // their own text and icon colours.
        String selectedTheme = myApp.getKey("selected_theme");
        if (selectedTheme.equals("green")) {
            holder.binding.txtVwWordName.setTextColor(context.getResources().getColor(R.color.colorBack));
            holder.binding.imgVwDelete.setColorFilter(context.getResources().getColor(R.color.colorSeekBarGreen));
        } else if (selectedTheme.equals("purple")) {
            holder.binding.imgVwDelete.setColorFilter(context.getResources().getColor(R.color.colorWhite));
            holder.binding.txtVwWordName.setTextColor(context.getResources().getColor(R.color.colorWhite));

        } else {
            holder.binding.imgVwDelete.setColorFilter(context.getResources().getColor(R.color.colorWhite));
            holder.binding.txtVwWordName.setTextColor(context.getResources().getColor(R.color.colorWhite));

        }
        // A selected row then overrides those base colours with its theme's highlight pair.
        if (tableDefinitions.get(position).isSelected()) {
            String selectedTheme1 = myApp.getKey("selected_theme");
            if (selectedTheme1.equals("green")) {
                holder.binding.txtVwWordName.setTextColor(context.getResources().getColor(R.color.colorGreen2));
                holder.binding.imgVwDelete.setColorFilter(context.getResources().getColor(R.color.colorBlack));
            } else if (selectedTheme1.equals("purple")) {
                holder.binding.txtVwWordName.setTextColor(context.getResources().getColor(R.color.colorPurple));
                holder.binding.imgVwDelete.setColorFilter(context.getResources().getColor(R.color.colorPurple));

            } else {
                holder.binding.txtVwWordName.setTextColor(context.getResources().getColor(R.color.colorBlack));
                holder.binding.imgVwDelete.setColorFilter(context.getResources().getColor(R.color.colorBlack));

            }

        }

        String wordName = tableDefinitions.get(position).getWordName();
        // Capitalises the first letter and lowercases the rest, so "hELLO" becomes "Hello"; the
        // name must have at least one character for substring(0, 1).
        wordName = wordName.substring(0, 1).toUpperCase() + wordName.substring(1).toLowerCase();
        holder.binding.txtVwWordName.setText(wordName);

        holder.binding.txtVwWordName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The posted object is a new TableDefinition whose key and name are both the word
                // name, with the translation copied across.
                TableDefinition tableDefinition = new TableDefinition();
                tableDefinition.setWordKey(tableDefinitions.get(position).getWordName());
                tableDefinition.setWordName(tableDefinitions.get(position).getWordName());
                tableDefinition.setTranslation(tableDefinitions.get(position).getTranslation());

                EventBus.getDefault().post(tableDefinition);
                // Clearing all flags before setting this one, then redrawing everything, leaves
                // exactly one row selected.
                funDisableColor(tableDefinitions);
                tableDefinitions.get(position).setSelected(true);
                notifyDataSetChanged();

            }
        });

        holder.binding.imgVwDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordSearch wordSearch = new WordSearch();
                // The server request identifies the word by its display name.
                wordSearch.setWordKey(tableDefinitions.get(position).getWordName());

                // Without a network connection no request is sent and only a toast is shown.
                if (Common.checkNetWorkStatus(context)) {
                    userServices.funDeleteWords(myApp, context, wordSearch, callBackSuccess);

                } else {
                    Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return tableDefinitions.size();
    }

    @Override
    public void success(Object responseClass) {
        if (responseClass instanceof WordSearch) {
            WordSearch response = (WordSearch) responseClass;

            // Deletes by the key the server sent back, then posts the adapter's list; the list
            // itself is not changed here.
            myApp.getDao(myApp.getContext()).delete(response.getWordKey());
            EventBus.getDefault().post(tableDefinitions);

        }

    }

    @Override
    public void failed(Object error) {

    }

    void funDisableColor(Object item) {
        // Replaces the adapter's list with the argument before clearing the flags; the click
        // handler passes the same list, so the reference stays the same.
        tableDefinitions = (List<TableDefinition>) item;
        for (int i = 0; i < tableDefinitions.size(); i++) {
            tableDefinitions.get(i).setSelected(false);
        }

    }
}
