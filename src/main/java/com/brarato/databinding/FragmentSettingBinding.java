/*
 * Holds typed references to the views of the fragment_setting layout and tracks whether a rebind
 * is pending. The static inflate and bind factories create or check the root view, then the
 * constructor maps its child views into the public fields. One User variable can be held through
 * setLogin or setVariable. A change to it marks a dirty bit, and executeBindings reads and clears
 * the bits without writing any value to a view.
 */
package com.brarato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarato.R;
import com.brarato.RequestModel.User;

public class FragmentSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnSaveEdit;
    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final EditText edTTxtLLaMotherSe;
    @NonNull
    public final EditText edTTxtLearningLang;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @Nullable
    private User mLogin;
    /**
     * Bit flags for pending work: 1 means the login changed and 2 means a full invalidation.
     * Starting at -1 sets every bit, so the binding reports pending work even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RadioButton radioGreen;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton radioPurple;
    @NonNull
    public final RadioButton radioSilver;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView5;

    static {
        sViewsWithIds.put(R.id.constraint, 1);
        sViewsWithIds.put(R.id.textView5, 2);
        sViewsWithIds.put(R.id.edTTxtLLaMotherSe, 3);
        sViewsWithIds.put(R.id.edTTxtLearningLang, 4);
        sViewsWithIds.put(R.id.textView12, 5);
        sViewsWithIds.put(R.id.textView14, 6);
        sViewsWithIds.put(R.id.radioGroup, 7);
        sViewsWithIds.put(R.id.radioGreen, 8);
        sViewsWithIds.put(R.id.radioPurple, 9);
        sViewsWithIds.put(R.id.radioSilver, 10);
        sViewsWithIds.put(R.id.imageView4, 11);
        sViewsWithIds.put(R.id.imageView5, 12);
        sViewsWithIds.put(R.id.imageView6, 13);
        sViewsWithIds.put(R.id.btnSaveEdit, 14);
    }

    public FragmentSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument reserves one observed-field slot, which onFieldChange handles as
        // local id 0.
        super(bindingComponent, root, 1);
        // The 15 slots cover the root at index 0 plus the 14 ids registered in sViewsWithIds, so
        // each index below matches a put call in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnSaveEdit = (Button) bindings[14];
        this.constraint = (ConstraintLayout) bindings[1];
        this.edTTxtLLaMotherSe = (EditText) bindings[3];
        this.edTTxtLearningLang = (EditText) bindings[4];
        this.imageView4 = (ImageView) bindings[11];
        this.imageView5 = (ImageView) bindings[12];
        this.imageView6 = (ImageView) bindings[13];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout tag that bind checked. setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.radioGreen = (RadioButton) bindings[8];
        this.radioGroup = (RadioGroup) bindings[7];
        this.radioPurple = (RadioButton) bindings[9];
        this.radioSilver = (RadioButton) bindings[10];
        this.textView12 = (TextView) bindings[5];
        this.textView14 = (TextView) bindings[6];
        this.textView5 = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing it in, so any earlier login bit is dropped. The rebind
            // request still treats the whole layout as dirty.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is taken as the login. A value of another type passed with id 1 fails
        // the User cast with a ClassCastException.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setLogin((User) variable);
        }
        return variableSet;
    }

    public void setLogin(@Nullable User Login) {
        // Stores the reference only, with no dirty bit and no rebind request.
        this.mLogin = Login;
    }

    @Nullable
    public User getLogin() {
        return this.mLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLogin((User) object, fieldId);
    }

    private boolean onChangeLogin(User Login, int fieldId) {
        // Only property id 0, a whole-object change, marks the binding dirty. For example, flags
        // of 2 after invalidateAll become 3.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are snapshotted and reset together under the lock, so a change that
            // arrives afterwards sets new bits for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the layout and builds the binding for it, attaching to root
        // only when attachToRoot is true.
        return (FragmentSettingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and does not attach, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_setting, null, false), component);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view with this exact layout tag is accepted. Any other view, including one
        // with a null tag, throws a RuntimeException that shows the tag found.
        if ("layout/fragment_setting_0".equals(view.getTag())) {
            return new FragmentSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
