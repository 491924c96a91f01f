/*
 * Binds the custom_word_definition layout, a LinearLayout root holding one definition TextView, to
 * a typed field. Inflate overloads either go through DataBindingUtil with a parent, or inflate
 * detached and call bind. bind checks the root's layout tag before the constructor maps the two
 * views and requests a first rebind.
 */
package com.brarato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarato.R;

public class CustomWordDefinitionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single id maps to index 1, so the bindings array has two entries with the root at 0.
        sViewsWithIds.put(R.id.txtVwWordDefinition, 1);
    }

    @NonNull
    public final TextView txtVwWordDefinition;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 marks every flag dirty before invalidateAll narrows it to the one defined flag.
     */
    private long mDirtyFlags = -1;
    public CustomWordDefinitionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 matches the root plus the one listed id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared here, so a later bind on the same root fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.txtVwWordDefinition = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static CustomWordDefinitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomWordDefinitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to the parent; the cast assumes
        // the custom_word_definition layout yields this binding.
        return (CustomWordDefinitionBinding) DataBindingUtil.<CustomWordDefinitionBinding>inflate(inflater, R.layout.custom_word_definition, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomWordDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomWordDefinitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.custom_word_definition, null, false), bindingComponent);
    }
    @NonNull
    public static CustomWordDefinitionBinding bind(@NonNull View view) {
        // Uses the default component, which is null when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomWordDefinitionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/custom_word_definition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomWordDefinitionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
