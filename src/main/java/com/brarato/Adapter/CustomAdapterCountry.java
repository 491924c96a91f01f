/*
 * Shows a list of Language entries as tappable rows and narrows them by a case-insensitive text
 * search. The adapter keeps two lists: arrayCountries holds the full set and filterList holds what
 * the rows display. getFilter builds the narrowed list, and publishResults swaps it into
 * filterList before redrawing. A tap passes the row's language key and name to a hosting SignUp
 * activity and to a Settings or EditProfile fragment shown in R.id.relFragment.
 */
package com.brarato.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.brarato.Activities.SignUp;
import com.brarato.Fragment.EditProfile;
import com.brarato.Fragment.Settings;
import com.brarato.R;
import com.brarato.RequestModel.Language;
import com.brarato.databinding.CustomCountryDataBinding;

import java.util.ArrayList;

public class CustomAdapterCountry extends RecyclerView.Adapter<CustomAdapterCountry.Holder> implements Filterable {
    Context context;
    ArrayList<Language> arrayCountries;
    ArrayList<Language> filterList;


    public CustomAdapterCountry(Context context, ArrayList<Language> arrayCountries) {
        this.context = context;
        this.arrayCountries = arrayCountries;
        // Starts out as the same list object as arrayCountries, so every language is shown until a
        // filter runs.
        filterList = arrayCountries;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.custom_country_data, parent, false);
        return new Holder(rowView);
    }


    class Holder extends RecyclerView.ViewHolder {

        CustomCountryDataBinding binding;

        public Holder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }

    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Reads from filterList, not arrayCountries, so a position refers to the currently
        // filtered rows.
        holder.binding.txtVwCountry.setText(filterList.get(position).getLanguageName());

        holder.binding.txtVwCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof SignUp) {
                    ((SignUp) context).funGetPosition(filterList.get(position).getLanguageKey(), filterList.get(position).getLanguageName());
                }

                // Runs after the SignUp check as well, and the cast requires the context to be an
                // AppCompatActivity; the fragment callbacks take the name first and the key
                // second, the reverse of the SignUp call.
                Fragment subFragment = ((AppCompatActivity) context).getSupportFragmentManager().findFragmentById(R.id.relFragment);
                if (subFragment instanceof Settings) {
                    ((Settings) subFragment).funGetPosition(filterList.get(position).getLanguageName(), filterList.get(position).getLanguageKey());
                } else if (subFragment instanceof EditProfile) {
                    ((EditProfile) subFragment).funGetPosition(filterList.get(position).getLanguageName(), filterList.get(position).getLanguageKey());
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts only the filtered rows, so the list shrinks as the query narrows.
        return filterList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // runs off the UI thread: the shown list (filterList) changes only in publishResults
                ArrayList<Language> filteredArrayCountries = new ArrayList<>();
                // An empty query hands back the full list object itself rather than a copy.
                if (constraint.toString().isEmpty()) {
                    filteredArrayCountries = arrayCountries;
                } else {

                    String query = constraint.toString().toLowerCase();

                    for (Language language : arrayCountries) {
                        // A language is kept when the lowercased query occurs anywhere in its key
                        // or its name; for example "SP" becomes "sp" and keeps a language named
                        // "Spanish".
                        if (language.getLanguageKey().toLowerCase().contains(query) || language.getLanguageName().toLowerCase().contains(query)) {
                            filteredArrayCountries.add(language);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredArrayCountries;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // After this swap, getItemCount and onBindViewHolder both read the new list, and
                // notifyDataSetChanged makes the RecyclerView rebind every row against it.
                filterList = (ArrayList<Language>) results.values;
                notifyDataSetChanged();
            }
        };
    }


}
