/*
 * Holds direct references to the side menu's views: the root scroll view, the profile image, the
 * user name and profession text, the subscription texts and the text items for each menu entry.
 * All of them are found once by id through mapBindings. The layout has no variables or
 * expressions, so the binding does no data work: setVariable stores nothing, onFieldChange never
 * requests a rebind, and executeBindings only clears the single dirty bit. Instances come from the
 * static inflate or bind methods, and bind accepts only a root tagged for this layout.
 */
package com.brarato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomMenuBinding extends ViewDataBinding {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 13 hold the views found by id; the root ScrollView takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutMenu, 1);
        sViewsWithIds.put(R.id.imgVwUserProfile, 2);
        sViewsWithIds.put(R.id.txtVwMenuUserName, 3);
        sViewsWithIds.put(R.id.txtVwMenuUserProfession, 4);
        sViewsWithIds.put(R.id.subscription, 5);
        sViewsWithIds.put(R.id.subcriptionText, 6);
        sViewsWithIds.put(R.id.txtVwMenuHome, 7);
        sViewsWithIds.put(R.id.txtVwMenuAboutUs, 8);
        sViewsWithIds.put(R.id.txtVwEditProfile, 9);
        sViewsWithIds.put(R.id.txtVwShare, 10);
        sViewsWithIds.put(R.id.txtVwRemoveAds, 11);
        sViewsWithIds.put(R.id.txtVwMenuSettings, 12);
        sViewsWithIds.put(R.id.txtVwLogout, 13);
    }

    @NonNull
    public final CircleImageView imgVwUserProfile;
    @NonNull
    public final RelativeLayout layoutMenu;
    /**
     * The root view, kept public here, in slot 0.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView subcriptionText;
    @NonNull
    public final TextView subscription;
    @NonNull
    public final TextView txtVwEditProfile;
    @NonNull
    public final TextView txtVwLogout;
    @NonNull
    public final TextView txtVwMenuAboutUs;
    @NonNull
    public final TextView txtVwMenuHome;
    @NonNull
    public final TextView txtVwMenuSettings;
    /**
     * Cast to AppCompatTextView, so the layout must declare this view as that type or a subclass,
     * or the constructor throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView txtVwMenuUserName;
    @NonNull
    public final AppCompatTextView txtVwMenuUserProfession;
    @NonNull
    public final TextView txtVwRemoveAds;
    @NonNull
    public final TextView txtVwShare;
    private long mDirtyFlags = -1;
    public CustomMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, because nothing in the layout is data-bound.
        super(bindingComponent, root, 0);
        // 14 slots: the root plus the thirteen views listed in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imgVwUserProfile = (CircleImageView) bindings[2];
        this.layoutMenu = (RelativeLayout) bindings[1];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the root's locating tag once the reference is held in a field.
        this.scrollView.setTag(null);
        this.subcriptionText = (TextView) bindings[6];
        this.subscription = (TextView) bindings[5];
        this.txtVwEditProfile = (TextView) bindings[9];
        this.txtVwLogout = (TextView) bindings[13];
        this.txtVwMenuAboutUs = (TextView) bindings[8];
        this.txtVwMenuHome = (TextView) bindings[7];
        this.txtVwMenuSettings = (TextView) bindings[12];
        this.txtVwMenuUserName = (AppCompatTextView) bindings[3];
        this.txtVwMenuUserProfession = (AppCompatTextView) bindings[4];
        this.txtVwRemoveAds = (TextView) bindings[11];
        this.txtVwShare = (TextView) bindings[10];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true only between invalidateAll and the next executeBindings pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, so no value reaches any view through this
        // method.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no notification ever asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is this method's only effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static CustomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates custom_menu into the optional parent and builds this binding
        // from the inflated root.
        return (CustomMenuBinding) DataBindingUtil.<CustomMenuBinding>inflate(inflater, R.layout.custom_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.custom_menu, null, false), bindingComponent);
    }
    @NonNull
    public static CustomMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, untagged ones included, throws a RuntimeException
        // that shows the tag it found.
        if (!"layout/custom_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomMenuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
