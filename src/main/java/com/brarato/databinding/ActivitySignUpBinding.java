/*
 * Binds the sign-up screen's views to a User, so the email and password fields show the user's
 * userName and userKey and write edits back to them. The constructor finds every view once through
 * mapBindings, using the id table and the included toolbar layout, and then calls invalidateAll to
 * mark everything dirty and schedule a rebind. setLogin and change notifications from the User set
 * bits in mDirtyFlags. executeBindings takes and clears those bits under the lock, copies the two
 * strings into the fields, and on a full refresh installs text watchers whose listeners push typed
 * text into whichever User is current. The included toolbar binding is invalidated, refreshed and
 * given the lifecycle owner together with this one.
 */
package com.brarato.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarato.R;
import com.brarato.RequestModel.User;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySignUpBinding extends ViewDataBinding {

    /**
     * Layout slot 1 (the ConstraintLayout) holds one include named custom_toolbar, and its binding
     * is stored in slot 4 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots 5 through 20, so
     * mapBindings can find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 21 is the total slot count, 0 through 20, and must match the count passed to mapBindings
        // in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[]{"custom_toolbar"}, new int[]{4}, new int[]{R.layout.custom_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSignUp, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.edtTxtMotherLang, 9);
        sViewsWithIds.put(R.id.relativeLayout, 10);
        sViewsWithIds.put(R.id.imgVwProfile, 11);
        sViewsWithIds.put(R.id.edtTxtGender, 12);
        sViewsWithIds.put(R.id.edtTxtDOBS, 13);
        sViewsWithIds.put(R.id.textView12, 14);
        sViewsWithIds.put(R.id.textView13, 15);
        sViewsWithIds.put(R.id.guideline2, 16);
        sViewsWithIds.put(R.id.llOut, 17);
        sViewsWithIds.put(R.id.checkBox, 18);
        sViewsWithIds.put(R.id.textView11, 19);
        sViewsWithIds.put(R.id.Tv_TermCondition, 20);
    }

    @NonNull
    public final TextView TvTermCondition;
    @NonNull
    public final Button btnSignUp;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final EditText edtTxtDOBS;
    @NonNull
    public final EditText edtTxtGender;
    @NonNull
    public final EditText edtTxtMotherLang;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final CircleImageView imgVwProfile;
    @Nullable
    public final CustomToolbarBinding include2;
    @NonNull
    public final LinearLayout llOut;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView textView11;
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
    /**
     * The User currently bound, or null; when null, both fields are given null text and typed
     * edits are discarded.
     */
    @Nullable
    private User mLogin;
    /**
     * Runs when etEmail's text changes: it reads the current text and stores it as the bound
     * User's userName, and does nothing if no User is set.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of User.userName
            //         is User.setUserName((java.lang.String) value)
            String userNameJavaLangStringTrue = TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // user
            User user = mLogin;
            // user != null
            boolean userJavaLangObjectNull = false;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setUserName(((java.lang.String) (userNameJavaLangStringTrue)));
            }
        }
    };
    /**
     * Same as the email listener, but copies etPwd's text into the User's userKey.
     */
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of User.userKey
            //         is User.setUserKey((java.lang.String) value)
            String userKeyJavaLangStringTrue = TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            User user = mLogin;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setUserKey(((java.lang.String) (userKeyJavaLangStringTrue)));
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's invalidateAll call immediately replaces it
     * with 0x4.
     */
    private long mDirtyFlags = -1;
    public ActivitySignUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed local fields: 0 for the User and 1 for the included toolbar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Fills slots 0 to 20 with the root, views found by tag or id, and the include binding;
        // each cast below must match the real view type, or the constructor throws
        // ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.TvTermCondition = (TextView) bindings[20];
        this.btnSignUp = (Button) bindings[5];
        this.checkBox = (CheckBox) bindings[18];
        this.constraint = (ConstraintLayout) bindings[1];
        // Clears the tag used to locate this bound view, now that the reference is held in a
        // field.
        this.constraint.setTag(null);
        this.edtTxtDOBS = (EditText) bindings[13];
        this.edtTxtGender = (EditText) bindings[12];
        this.edtTxtMotherLang = (EditText) bindings[9];
        this.etEmail = (EditText) bindings[2];
        this.etEmail.setTag(null);
        this.etPwd = (EditText) bindings[3];
        this.etPwd.setTag(null);
        this.guideline2 = (Guideline) bindings[16];
        this.imgVwProfile = (CircleImageView) bindings[11];
        this.include2 = (CustomToolbarBinding) bindings[4];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.include2);
        this.llOut = (LinearLayout) bindings[17];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[10];
        this.textView11 = (TextView) bindings[19];
        this.textView12 = (TextView) bindings[14];
        this.textView13 = (TextView) bindings[15];
        this.textView3 = (TextView) bindings[6];
        this.textView4 = (TextView) bindings[7];
        this.textView5 = (TextView) bindings[8];
        // Attaches this binding to the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Must come after every field is assigned, because it touches include2 and schedules a
        // pass that reads etEmail and etPwd.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: 0x4 alone passes both tests in executeBindings (0x5 for
            // text, 0x4 for watchers), so one full refresh reloads the text and installs the
            // watchers.
            mDirtyFlags = 0x4L;
        }
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any of this binding's dirty bits are set, or failing that, if
        // the toolbar binding has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 is the only id accepted; any other id returns false so the caller can tell the
        // variable is not part of this layout. A non-User value throws ClassCastException.
        boolean variableSet = true;
        // variable id of "login"
        if (1 == variableId) {
            setLogin((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable User Login) {
        // Observes the new User under local field id 0, so its change notifications arrive in
        // onFieldChange case 0.
        updateRegistration(0, Login);
        this.mLogin = Login;
        synchronized(this) {
            // Sets only bit 0x1: the next pass re-reads userName and userKey but leaves the
            // installed watchers alone, since 0x4 is not set.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 as setVariable to tell observers of this binding that login changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public User getLogin() {
        return mLogin;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar follows the same lifecycle.
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot (0 for the User, 1 for the toolbar); unknown slots
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLogin((User) object, fieldId);
            case 1 :
                return onChangeInclude2((CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogin(User Login, int fieldId) {
        // Only field id 0 marks the user dirty; notifications with any other field id return false
        // and do not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude2(CustomToolbarBinding Include2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is not tested in executeBindings; the toolbar is refreshed there
                    // through executeBindingsOn instead.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userKey = null;
        String userName = null;
        // mLogin is read once into a local, so the whole pass uses the same User even if setLogin
        // runs at the same time.
        User user = mLogin;

        // 0x5 is 0x1 (user changed) plus 0x4 (full refresh). Example: after setLogin alone,
        // dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and the text updates, while 0x1 & 0x4 is 0
        // and the watchers are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                        if (user != null) {
                            // read login.userKey
                            userKey = user.getUserKey();
                            // read login.userName
                            userName = user.getUserName();
                        }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.etEmail, userName);
            TextViewBindingAdapter.setText(this.etPwd, userKey);
        }
        // Watchers are installed only on a full refresh; the null before, on and after callbacks
        // leave just the inverse listener attached.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
        }
        // Runs the toolbar binding's pending work on every pass, whatever flags were set here.
        executeBindingsOn(include2);
    }
    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySignUpBinding)DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_sign_up, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other view, untagged ones
        // included, throws a RuntimeException that shows the tag it found.
        if (!"layout/activity_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignUpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): include2
        flag 2 (0x4L): null
    flag mapping end*/
}
