/*
 * Connects the edit-profile layout to a User held in mLogin. The constructor looks up every view
 * once. setLogin stores the User and marks it dirty, and executeBindings later copies the User's
 * date of birth, gender, user key and user name into four EditTexts. Four inverse listeners,
 * attached on the first binding pass, copy text typed into those same EditTexts back through the
 * User's setters, so the fields and the User follow each other in both directions. mDirtyFlags,
 * read and written only under synchronized(this), is the shared state that tells a pending pass
 * what to refresh.
 */
package com.brarato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarato.R;
import com.brarato.RequestModel.User;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentEditProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraint, 5);
        sViewsWithIds.put(R.id.btnSaveEdit, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.textView5, 9);
        sViewsWithIds.put(R.id.edtTxtMotherLang, 10);
        sViewsWithIds.put(R.id.relativeLayout, 11);
        sViewsWithIds.put(R.id.imageView3, 12);
        sViewsWithIds.put(R.id.textView12, 13);
        sViewsWithIds.put(R.id.textView13, 14);
        sViewsWithIds.put(R.id.guideline2, 15);
    }
    // views
    @NonNull
    public final Button btnSaveEdit;
    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final EditText edtTxtDOB;
    @NonNull
    public final EditText edtTxtGendeE;
    @NonNull
    public final EditText edtTxtMotherLang;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etName;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final CircleImageView imageView3;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtTxtDOBandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the date-of-birth field's text changes, once setTextWatcher has attached this
        // listener, and stores the current text in the bound User.
        @Override
        public void onChange() {
            // Inverse of login.DOB
            //         is login.setDOB((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtDOB);
            // localize variables for thread safety
            com.brarato.RequestModel.User login = mLogin;
            // With no User set, the typed text is not stored anywhere and stays only in the view.
            boolean loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {
                login.setDOB(callbackArg_0);
            }
        }
    };
    /**
     * Same path as the date-of-birth listener, but writes the gender field's text through
     * setGender.
     */
    private InverseBindingListener edtTxtGendeEandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.gender
            //         is login.setGender((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtTxtGendeE);
            // localize variables for thread safety
            com.brarato.RequestModel.User login = mLogin;
            boolean loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {
                login.setGender(callbackArg_0);
            }
        }
    };
    /**
     * Text from etEmail is written to the User's user key, the same property executeBindings reads
     * with getUserKey to fill this field.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.userKey
            //         is login.setUserKey((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            com.brarato.RequestModel.User login = mLogin;
            boolean loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {
                login.setUserKey(callbackArg_0);
            }
        }
    };
    /**
     * Writes the name field's text through setUserName, dropping it when no User is set.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.userName
            //         is login.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            com.brarato.RequestModel.User login = mLogin;
            boolean loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {
                login.setUserName(callbackArg_0);
            }
        }
    };
    // End Inverse Binding Event Handlers

    // bit 0x1: login changed, bit 0x2: text watchers still to be attached
    private long mDirtyFlags = -1L;
    /**
     * The User currently shown, or null. executeBindings reads it and the four inverse listeners
     * write into it.
     */
    @Nullable
    private User mLogin;

    /**
     * The last argument of super, 1, is the number of observed objects, matching the single slot 0
     * used for the User in setLogin and onFieldChange.
     */
    public FragmentEditProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 16 slots cover indexes 0 to 15, the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnSaveEdit = ((Button) bindings[6]);
        this.constraint = ((ConstraintLayout) bindings[5]);
        this.edtTxtDOB = ((EditText) bindings[4]);
        // Clears the marker tag the layout used to locate this bound view, once it has been found.
        this.edtTxtDOB.setTag(null);
        this.edtTxtGendeE = ((EditText) bindings[3]);
        this.edtTxtGendeE.setTag(null);
        this.edtTxtMotherLang = ((EditText) bindings[10]);
        this.etEmail = ((EditText) bindings[2]);
        this.etEmail.setTag(null);
        this.etName = ((EditText) bindings[1]);
        this.etName.setTag(null);
        this.guideline2 = ((Guideline) bindings[15]);
        this.imageView3 = ((CircleImageView) bindings[12]);
        this.mboundView0 = ((ScrollView) bindings[0]);
        this.mboundView0.setTag(null);
        this.relativeLayout = ((RelativeLayout) bindings[11]);
        this.textView12 = ((TextView) bindings[13]);
        this.textView13 = ((TextView) bindings[14]);
        this.textView3 = ((TextView) bindings[7]);
        this.textView4 = ((TextView) bindings[8]);
        this.textView5 = ((TextView) bindings[9]);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first pass, which both fills the four fields and attaches their text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is replaced. Because executeBindings
                // tests the mask 0x3, the value 0x2 alone still refreshes the fields as well as
                // attaching the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, 0x1 or 0x2, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted. Any other id returns false so the caller knows this
        // binding ignored it.
        if (1 == variableId) {
            setLogin((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable User Login) {
        // Moves the change observer in slot 0 to the new User, so later notifications from it
        // arrive through onFieldChange.
        updateRegistration(0, Login);
        this.mLogin = Login;
        synchronized(this) {
            // Sets only bit 0x1, so swapping the User rewrites the four fields but does not attach
            // the text watchers again.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, using the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public User getLogin() {
        return mLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot and holds the User, so any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLogin((User) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, marking the User dirty so the next pass rereads all four
     * values. A change reported with any other field id falls through and returns false, which
     * leaves the fields as they are.
     */
    private boolean onChangeLogin(User Login, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for a change of the whole object
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginGender = null;
        java.lang.String loginUserKey = null;
        com.brarato.RequestModel.User login = mLogin;
        java.lang.String loginDOB = null;
        java.lang.String loginUserName = null;

        // The four values stay null when no User is set, so the next step pushes null into all
        // four fields.
        if ((dirtyFlags & 0x3L) != 0) {
                if (login != null) {
                    // read login.gender
                    loginGender = login.getGender();
                    // read login.userKey
                    loginUserKey = login.getUserKey();
                    // read login.DOB
                    loginDOB = login.getDOB();
                    // read login.userName
                    loginUserName = login.getUserName();
                }
        }
        // Example: after setLogin the flags are 0x1, and 0x1 & 0x3 is nonzero, so the four fields
        // are rewritten. After invalidateAll they are 0x2, which also passes this mask.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.edtTxtDOB, loginDOB);
            TextViewBindingAdapter.setText(this.edtTxtGendeE, loginGender);
            TextViewBindingAdapter.setText(this.etEmail, loginUserKey);
            TextViewBindingAdapter.setText(this.etName, loginUserName);
        }
        // Runs only when 0x2 is set, which happens through invalidateAll, and attaches each
        // EditText's inverse listener. edtTxtMotherLang is given neither text nor a listener here.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edtTxtDOB, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtTxtDOBandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edtTxtGendeE, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtTxtGendeEandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and attaches to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, which is cast to this
        // class.
        return (FragmentEditProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the resulting view is not attached to
        // anything.
        return bind(inflater.inflate(R.layout.fragment_edit_profile, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws, instead of producing a
        // binding whose slots point at the wrong views.
        if (!"layout/fragment_edit_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEditProfileBinding(bindingComponent, view);
    }
}
