/*
 * Shows each stored definition of a word as one text row, built from the part of speech in
 * parentheses, then the lemma and the definition. Dagger injection in the constructor supplies
 * MyApp, whose stored theme sets the text colour each time a row is bound.
 */
package com.brarato.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarato.CallBackSuccess;
import com.brarato.DB.TableDefinition;
import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.MyApp;
import com.brarato.R;
import com.brarato.ResponseModel.UserServices;
import com.brarato.Util.UtilConstant;
import com.brarato.databinding.CustomWordDefinitionBinding;

import java.util.List;

import javax.inject.Inject;

public class CustomAdapterWordDefinition extends RecyclerView.Adapter<CustomAdapterWordDefinition.Holder> implements UtilConstant {
    Context context;
    List<TableDefinition> arrayList;
    @Inject
    MyApp myApp;

    @Inject
    UserServices userServices;

    CallBackSuccess callBackSuccess;


    public CustomAdapterWordDefinition(Context context, List<TableDefinition> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        // Must run before any binding, since onBindViewHolder reads the theme through myApp.
        DaggerDIComponants.builder().build().inject(this);
    }

    @Override
    public CustomAdapterWordDefinition.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.custom_word_definition, parent, false);

        return new CustomAdapterWordDefinition.Holder(rowView);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so a row's id changes when rows above it are added or
        // removed.
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {

        CustomWordDefinitionBinding binding;

        public Holder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }

    }

    @Override
    public void onBindViewHolder(CustomAdapterWordDefinition.Holder holder, final int position) {
        String selectedTheme = myApp.getKey("selected_theme");
        // Only the green theme recolours the text; any other value leaves the layout colour.
        if (selectedTheme.equals("green")) {
            holder.binding.txtVwWordDefinition.setTextColor(context.getResources().getColor(R.color.colorBack));
        } else if (selectedTheme.equals("purple")) {

        } else {

        }
        // For POS "noun", lemma "run" and definition "a quick pace", the row reads "(noun) run: a
        // quick pace".
        String value="("+ arrayList.get(position).getPOS()+") "+arrayList.get(position).getLemma()+": "+arrayList.get(position).getDefinition();
        holder.binding.txtVwWordDefinition.setText(""+value);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

}
