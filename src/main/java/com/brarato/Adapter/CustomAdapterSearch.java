/*
 * Shows search-result words and lets the user add one to the local playlist with an arrow tap. The
 * tap first compares the number of stored playlist words with a limit, then requests the word's
 * data from UserServices with this adapter as the callback. On success the returned rows are
 * inserted into the DAO, the response is posted on the default EventBus, and the matching search
 * row is removed. On failure the row at the response's progress position is redrawn. Dagger fills
 * MyApp and UserServices in the constructor.
 */
package com.brarato.Adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brarato.CallBackSuccess;
import com.brarato.DB.TableDefinition;
import com.brarato.DI.Componants.DaggerDIComponants;
import com.brarato.MyApp;
import com.brarato.R;
import com.brarato.RequestModel.RootGetWord;
import com.brarato.RequestModel.WordSearch;
import com.brarato.ResponseModel.UserServices;
import com.brarato.Util.UtilConstant;
import com.brarato.databinding.CustomSearchBinding;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CustomAdapterSearch extends RecyclerView.Adapter<CustomAdapterSearch.Holder> implements UtilConstant, CallBackSuccess {

    Context context;

    List<WordSearch> arrayList;

    @Inject
    MyApp myApp;

    @Inject
    UserServices userServices;

    CallBackSuccess callBackSuccess;


    int globalPosition;

    int removeWordPos;
    String removeWordName;
    CustomAdapterSearch.Holder globalHolder;

    public CustomAdapterSearch(Context context, List<WordSearch> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        DaggerDIComponants.builder().build().inject(this);
        // Lets the service requests started from the click handlers report back to success and
        // failed.
        this.callBackSuccess = this;

    }

    @Override
    public CustomAdapterSearch.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.custom_search, parent, false);

        return new CustomAdapterSearch.Holder(rowView);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Both ids and view types equal the position, so each row gets its own holder type and the
     * RecyclerView does not reuse its holder for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {

        CustomSearchBinding binding;

        public Holder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }

    }

    @Override
    public void onBindViewHolder(CustomAdapterSearch.Holder holder, final int position) {
        String selectedTheme = myApp.getKey("selected_theme");
        Log.d("posP", "" + position);

        // Only the green theme changes colours; any other value keeps the layout's own colours.
        if (selectedTheme.equals("green")) {
            holder.binding.txtVwWordName.setTextColor(context.getResources().getColor(R.color.colorBack));
            holder.binding.imgVwArrow.setColorFilter(ContextCompat.getColor(context, R.color.colorBack), PorterDuff.Mode.MULTIPLY);
        } else if (selectedTheme.equals("purple")) {

        } else {

        }
        String wordName = arrayList.get(position).getWordKey();
        // Capitalises the key for display, so "wORD" becomes "Word"; an empty key would make
        // substring(0, 1) throw.
        wordName = wordName.substring(0, 1).toUpperCase() + wordName.substring(1).toLowerCase();
        holder.binding.txtVwWordName.setText(wordName);

        if (arrayList.get(position).isProgressEnabled()) {
            holder.binding.progress.setVisibility(View.INVISIBLE);

        } else {
            holder.binding.progress.setVisibility(View.INVISIBLE);

        }
        holder.binding.arrowLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wider arrowLimit area forwards its taps to the arrow, so both run the same
                // add logic.
                holder.binding.imgVwArrow.performClick();
            }
        });
        holder.binding.imgVwArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the stored MaxWordsPerLesson value, or 20 when none is stored; with 20
                // distinct words already saved, 20 >= 20 and the add is refused.
                int maxLimit = myApp.getKey("MaxWordsPerLesson") == null ? 20 : Integer.parseInt(myApp.getKey("MaxWordsPerLesson"));
                int itemCount = myApp.getDao(myApp.getContext()).getDistinct().size();
                if (itemCount >= maxLimit) {
                    Toast.makeText(myApp.getContext(), "Maximum playlist limit has been reached ", Toast.LENGTH_SHORT).show();
                } else {

                    holder.binding.progress.setVisibility(View.INVISIBLE);

                    WordSearch wordSearch = new WordSearch();
                    wordSearch.setWordKey(arrayList.get(position).getWordKey());
                    // Marks the row as in progress and remembers its position and key before the
                    // asynchronous request starts.
                    arrayList.get(position).setProgressEnabled(true);
                    removeWordPos = position;
                    removeWordName = arrayList.get(position).getWordKey();
                    userServices.funGetWords(myApp, wordSearch, context, callBackSuccess);

                    holder.binding.progress.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @Override
    public void success(Object responseClass) {
        if (responseClass instanceof RootGetWord) {
            RootGetWord response = (RootGetWord) responseClass;

            myApp.getDao(myApp.getContext()).insertAll(response.getData());
            EventBus.getDefault().post(response);

            Log.d("ArraySize.", String.valueOf(response.getData().size()));
            // Finds the row by the first returned definition's word name, so the response must
            // contain at least one entry; getWordPosition gives 0 when no key matches.
            int wordPosition = getWordPosition(response.getData().get(0).getWordName());
            // The size check keeps remove from running on an empty list.
            if (arrayList.size() > 0)
                arrayList.remove(wordPosition);
            notifyDataSetChanged();

        }

    }

    @Override
    public void failed(Object responseClass) {

        if (responseClass instanceof RootGetWord) {
            RootGetWord response = (RootGetWord) responseClass;
            // Redraws just the row at the position carried in the failed response.
            notifyItemChanged(response.getProgressPosition());
        }
    }

    /**
     * Searches linearly for an exact, case-sensitive key match and returns the first matching
     * index.
     */
    private int getWordPosition(String name) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getWordKey().equals(name)) {

                return i;
            }
        }
        return 0;
    }
}
