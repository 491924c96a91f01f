/*
 * Holds the views of the activity_login layout and two-way binds its email and password fields to
 * a User set through setLogin or setVariable. setLogin watches the User for change events, sets
 * dirty bit 0x1 and asks for a rebind. executeBindings then copies the User's userKey and password
 * into etEmail and etPwd. On a full invalidation (bit 0x2) it also attaches text watchers whose
 * inverse listeners write each edit back into the current User. mDirtyFlags is touched both by
 * callers and by the binding pass, so it is only read or changed under a lock on this object.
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
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarato.R;
import com.brarato.RequestModel.User;
import com.facebook.login.widget.LoginButton;

public class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that carry no binding tag. Slots
        // 0 to 2 (root, etEmail, etPwd) are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvForgotPass, 4);
        sViewsWithIds.put(R.id.btnSignIn, 5);
        sViewsWithIds.put(R.id.googleSignIn, 6);
        sViewsWithIds.put(R.id.fb, 7);
        sViewsWithIds.put(R.id.login_button, 8);
        sViewsWithIds.put(R.id.tvSignUp, 9);
    }

    @NonNull
    public final Button btnSignIn;
    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final Button fb;
    @NonNull
    public final Button googleSignIn;
    @NonNull
    public final LoginButton loginButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvForgotPass;
    @NonNull
    public final TextView tvSignUp;
    @Nullable
    private User mLogin;
    /**
     * Pushes edits of etEmail into the User's userKey. The User is read once into a local, and
     * when no User is set the typed text is simply not stored.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.userKey
            //         is login.setUserKey((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // login
            com.brarato.RequestModel.User login = mLogin;
            // login != null
            boolean loginJavaLangObjectNull = false;

            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {
                login.setUserKey(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the email listener, but for etPwd and the User's password.
     */
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.password
            //         is login.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // login
            com.brarato.RequestModel.User login = mLogin;
            // login != null
            boolean loginJavaLangObjectNull = false;

            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {
                login.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit 0x1 means the User changed and bit 0x2 means a full rebind. The initial -1 has every bit
     * set until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One locally observed field: the User, registered as local field 0 in setLogin.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and fills 10 slots, tagged views by their tag and the rest
        // through sViewsWithIds; the indices used below must match these.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSignIn = (Button) bindings[5];
        this.constraint = (ConstraintLayout) bindings[0];
        // Clears the tags used for lookup so the layout's binding tags are not left on the views.
        this.constraint.setTag(null);
        this.etEmail = (EditText) bindings[1];
        this.etEmail.setTag(null);
        this.etPwd = (EditText) bindings[2];
        this.etPwd.setTag(null);
        this.fb = (Button) bindings[7];
        this.googleSignIn = (Button) bindings[6];
        this.loginButton = (LoginButton) bindings[8];
        this.toolbar = (Toolbar) bindings[3];
        this.tvForgotPass = (TextView) bindings[4];
        this.tvSignUp = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2, which still passes the 0x3 test in executeBindings, so a full pass
            // both copies the User's text and attaches the watchers.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "login"
        if (1 == variableId) {
            // Any other id is ignored and reported as false, and a value that is not a User fails
            // on this cast.
            setLogin((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable User Login) {
        // Stops watching the previous User and watches this one as local field 0, so its change
        // events reach onFieldChange.
        updateRegistration(0, Login);
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed, then schedules the pass that
        // copies the new values into the views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public User getLogin() {
        return mLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogin((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogin(User Login, int fieldId) {
        // Only a whole-object notification (fieldId 0) marks the User dirty and returns true. A
        // change reported for a single property returns false and marks nothing here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change that arrives during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginUserKey = null;
        java.lang.String loginPassword = null;
        com.brarato.RequestModel.User login = mLogin;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no User both strings stay null, so both fields are cleared.
                if (login != null) {
                    // read login.userKey
                    loginUserKey = login.getUserKey();
                    // read login.password
                    loginPassword = login.getPassword();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etEmail, loginUserKey);
            TextViewBindingAdapter.setText(this.etPwd, loginPassword);
        }
        // Watchers are attached only on a full invalidation, not on every setLogin, since the
        // listener objects never change.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
        }
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and pick the binding class registered for it.
        return (ActivityLoginBinding) DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from another layout fails here,
        // with its actual tag in the message.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): null
    flag mapping end*/
}
