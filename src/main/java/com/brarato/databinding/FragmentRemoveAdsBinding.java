/*
 * Holds typed references to the remove-ads layout: a RelativeLayout root, a text label, a Continue
 * button and an AdView from Google Mobile Ads. The constructor looks each one up once, and callers
 * then use the public fields. With no bound variable, the dirty flag only records whether the
 * empty binding pass is still pending.
 */
package com.brarato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.brarato.R;

public class FragmentRemoveAdsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 come from this table. The root takes slot 0 and is exposed as constraint.
        sViewsWithIds.put(R.id.textlable, 1);
        sViewsWithIds.put(R.id.Continue, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }
    // views
    @NonNull
    public final AppCompatButton Continue;
    @NonNull
    public final AdView adView;
    @NonNull
    public final RelativeLayout constraint;
    @NonNull
    public final TextView textlable;

    /**
     * Every bit is set, so a pass counts as pending from the start, until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public FragmentRemoveAdsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots cover indexes 0 to 3, and no objects are observed.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.Continue = (AppCompatButton) bindings[2];
        this.adView = (AdView) bindings[3];
        this.constraint = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared, since no child carries a binding expression.
        this.constraint.setTag(null);
        this.textlable = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves one pass pending, which only resets the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id as accepted, since no variables exist here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, after which hasPendingBindings
            // returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentRemoveAdsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_remove_ads, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_remove_ads, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRemoveAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRemoveAdsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws rather than producing a
        // mismatched binding.
        if (!"layout/fragment_remove_ads_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRemoveAdsBinding(bindingComponent, view);
    }
}
