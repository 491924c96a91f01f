/*
 * Holds typed references to the views of the home layout: a search area, four difficulty rows each
 * with a progress bar, text and image, a playlist list, a seek bar, playback controls and a learn
 * button. The constructor resolves every view once from the slot table, and callers then use the
 * public fields directly. No model variable is bound, so the dirty flag only tracks whether the
 * empty binding pass is still pending, and executeBindings merely clears it.
 */
package com.brarato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarato.R;

public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Assigns each view id a slot in the array that mapBindings fills. Slot 0, the ScrollView
        // root, is not listed and is read as bindings[0].
        sViewsWithIds.put(R.id.linScreenBack, 1);
        sViewsWithIds.put(R.id.linSearchBackground, 2);
        sViewsWithIds.put(R.id.linSearch, 3);
        sViewsWithIds.put(R.id.edtTxtSearch, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.searchicon, 6);
        sViewsWithIds.put(R.id.txtVwWordsFound, 7);
        sViewsWithIds.put(R.id.srh_Layout, 8);
        sViewsWithIds.put(R.id.recyVwSearch, 9);
        sViewsWithIds.put(R.id.txtVwRandomSearchAdd, 10);
        sViewsWithIds.put(R.id.linAddWords, 11);
        sViewsWithIds.put(R.id.linEasy, 12);
        sViewsWithIds.put(R.id.progressEasy, 13);
        sViewsWithIds.put(R.id.txtVwEasy, 14);
        sViewsWithIds.put(R.id.imgVwEasy, 15);
        sViewsWithIds.put(R.id.linMedium, 16);
        sViewsWithIds.put(R.id.progressMedium, 17);
        sViewsWithIds.put(R.id.txtVwMedium, 18);
        sViewsWithIds.put(R.id.imgVwMedium, 19);
        sViewsWithIds.put(R.id.linHard, 20);
        sViewsWithIds.put(R.id.progressHard, 21);
        sViewsWithIds.put(R.id.txtVwHard, 22);
        sViewsWithIds.put(R.id.imgVwHard, 23);
        sViewsWithIds.put(R.id.linVeryHard, 24);
        sViewsWithIds.put(R.id.progressVeryHard, 25);
        sViewsWithIds.put(R.id.txtVwVeryHard, 26);
        sViewsWithIds.put(R.id.imgVwVeryHard, 27);
        sViewsWithIds.put(R.id.txtVwPlayListWFound, 28);
        sViewsWithIds.put(R.id.recyVwPlaylist, 29);
        sViewsWithIds.put(R.id.seekBar_luminosite, 30);
        sViewsWithIds.put(R.id.linPlayBack, 31);
        sViewsWithIds.put(R.id.imgVwReverse, 32);
        sViewsWithIds.put(R.id.imgVwPlay, 33);
        sViewsWithIds.put(R.id.imgVwForward, 34);
        sViewsWithIds.put(R.id.txtVwAudio, 35);
        sViewsWithIds.put(R.id.btnLearn, 36);
    }
    // views
    @NonNull
    public final Button btnLearn;
    @NonNull
    public final EditText edtTxtSearch;
    @NonNull
    public final ImageView imgVwEasy;
    @NonNull
    public final ImageView imgVwForward;
    @NonNull
    public final ImageView imgVwHard;
    @NonNull
    public final ImageView imgVwMedium;
    @NonNull
    public final ImageView imgVwPlay;
    @NonNull
    public final ImageView imgVwReverse;
    @NonNull
    public final ImageView imgVwVeryHard;
    @NonNull
    public final LinearLayout linAddWords;
    @NonNull
    public final LinearLayout linEasy;
    @NonNull
    public final LinearLayout linHard;
    @NonNull
    public final LinearLayout linMedium;
    @NonNull
    public final LinearLayout linPlayBack;
    @NonNull
    public final LinearLayout linScreenBack;
    @NonNull
    public final LinearLayout linSearch;
    @NonNull
    public final LinearLayout linSearchBackground;
    @NonNull
    public final LinearLayout linVeryHard;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ProgressBar progressEasy;
    @NonNull
    public final ProgressBar progressHard;
    @NonNull
    public final ProgressBar progressMedium;
    @NonNull
    public final ProgressBar progressVeryHard;
    @NonNull
    public final RecyclerView recyVwPlaylist;
    @NonNull
    public final RecyclerView recyVwSearch;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView searchicon;
    @NonNull
    public final SeekBar seekBarLuminosite;
    @NonNull
    public final LinearLayout srhLayout;
    @NonNull
    public final TextView txtVwAudio;
    @NonNull
    public final TextView txtVwEasy;
    @NonNull
    public final TextView txtVwHard;
    @NonNull
    public final TextView txtVwMedium;
    @NonNull
    public final TextView txtVwPlayListWFound;
    @NonNull
    public final TextView txtVwRandomSearchAdd;
    @NonNull
    public final TextView txtVwVeryHard;
    @NonNull
    public final TextView txtVwWordsFound;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed objects: nothing here registers for change notifications, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 37 slots cover indexes 0 to 36, the highest being btnLearn.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.btnLearn = (Button) bindings[36];
        this.edtTxtSearch = (EditText) bindings[4];
        this.imgVwEasy = (ImageView) bindings[15];
        this.imgVwForward = (ImageView) bindings[34];
        this.imgVwHard = (ImageView) bindings[23];
        this.imgVwMedium = (ImageView) bindings[19];
        this.imgVwPlay = (ImageView) bindings[33];
        this.imgVwReverse = (ImageView) bindings[32];
        this.imgVwVeryHard = (ImageView) bindings[27];
        this.linAddWords = (LinearLayout) bindings[11];
        this.linEasy = (LinearLayout) bindings[12];
        this.linHard = (LinearLayout) bindings[20];
        this.linMedium = (LinearLayout) bindings[16];
        this.linPlayBack = (LinearLayout) bindings[31];
        this.linScreenBack = (LinearLayout) bindings[1];
        this.linSearch = (LinearLayout) bindings[3];
        this.linSearchBackground = (LinearLayout) bindings[2];
        this.linVeryHard = (LinearLayout) bindings[24];
        this.progress = (ProgressBar) bindings[5];
        this.progressEasy = (ProgressBar) bindings[13];
        this.progressHard = (ProgressBar) bindings[21];
        this.progressMedium = (ProgressBar) bindings[17];
        this.progressVeryHard = (ProgressBar) bindings[25];
        this.recyVwPlaylist = (RecyclerView) bindings[29];
        this.recyVwSearch = (RecyclerView) bindings[9];
        // The root ScrollView fills slot 0 and is the only view whose tag is cleared, since no
        // child carries a binding expression.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.searchicon = (ImageView) bindings[6];
        this.seekBarLuminosite = (SeekBar) bindings[30];
        this.srhLayout = (LinearLayout) bindings[8];
        this.txtVwAudio = (TextView) bindings[35];
        this.txtVwEasy = (TextView) bindings[14];
        this.txtVwHard = (TextView) bindings[22];
        this.txtVwMedium = (TextView) bindings[18];
        this.txtVwPlayListWFound = (TextView) bindings[28];
        this.txtVwRandomSearchAdd = (TextView) bindings[10];
        this.txtVwVeryHard = (TextView) bindings[26];
        this.txtVwWordsFound = (TextView) bindings[7];
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Leaves one pass pending, which does nothing beyond resetting the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as owed, and 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports every id as accepted, since this binding declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist, so every notification is reported as no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags is all a pass does. Afterwards hasPendingBindings returns
        // false until invalidateAll is called again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and attaches to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, which is cast to this
        // class.
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the resulting view is not attached.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the home layout's tag, otherwise the slots could point at the wrong
        // views, so any other view throws.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
