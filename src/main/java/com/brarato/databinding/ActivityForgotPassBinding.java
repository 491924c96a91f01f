/*
 * Binding for the forgot-password layout. It holds the root ConstraintLayout, the email EditText,
 * the button and the included toolbar binding, and it two-way binds the email text to the login
 * User's userKey. Setters and change callbacks set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings takes and clears those bits and updates only the views they cover, while
 * typing in the field flows back through an inverse listener into the User.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.brarato.R;
import com.brarato.RequestModel.User;

public class ActivityForgotPassBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four bound views; index 0, the root, contains custom_toolbar bound at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"custom_toolbar"}, new int[]{2}, new int[]{R.layout.custom_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The button has an id but no binding expression, so it is found by id at index 3.
        sViewsWithIds.put(R.id.btnForgot, 3);
    }

    @NonNull
    public final Button btnForgot;
    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final EditText etEmail;
    @Nullable
    public final CustomToolbarBinding include2;
    @Nullable
    private User mLogin;
    /**
     * Runs when the email text changes and writes it into login.userKey; with no User set, the
     * text is dropped.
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
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, the full
     * first bind.
     */
    private long mDirtyFlags = -1;
    public ActivityForgotPassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed local fields: 0 for login and 1 for include2.
        super(bindingComponent, root, 2);
        // Walks the view tree once; the array indices match the layout's binding indices.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnForgot = (Button) bindings[3];
        this.constraint = (ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers mapBindings used to find the views.
        this.constraint.setTag(null);
        this.etEmail = (EditText) bindings[1];
        this.etEmail.setTag(null);
        this.include2 = (CustomToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child so its rebinds run within this one's.
        setContainedBinding(this.include2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full bind, which also installs the text watcher; the included binding is
            // invalidated too.
            mDirtyFlags = 0x4L;
        }
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending here.
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1, "login", is accepted; any other id returns false and leaves state unchanged.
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
        // Observes the new User as local field 0, so a whole-object change notification marks it
        // dirty.
        updateRegistration(0, Login);
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 1, "login", to this binding's own observers.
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
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: login notifying fieldId 0 sets bit 0x1 and returns true, while notifying a
        // specific property id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLogin((User) object, fieldId);
            case 1 :
                return onChangeInclude2((CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogin(User Login, int fieldId) {
        // fieldId 0 is the all-properties id, the only one that matters here.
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
            // Taking and clearing the flags together means changes made during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginUserKey = null;
        com.brarato.RequestModel.User login = mLogin;

        // 0x5 covers login or a full bind: the text is reset to userKey, or to null when no User
        // is set.
        if ((dirtyFlags & 0x5L) != 0) {
                if (login != null) {
                    // read login.userKey
                    loginUserKey = login.getUserKey();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etEmail, loginUserKey);
        }
        // Only the full-bind bit installs the watcher, so a change to login alone does not
        // reinstall it.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
        }
        // Runs the toolbar binding's pending work on every pass, even when no flag of this binding
        // is set.
        executeBindingsOn(include2);
    }
    @NonNull
    public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout id; the mapper's activity_forgot_pass case
        // returns this class, which the cast relies on.
        return (ActivityForgotPassBinding) DataBindingUtil.<ActivityForgotPassBinding>inflate(inflater, R.layout.activity_forgot_pass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_forgot_pass, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgotPassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgotPassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the layout's _0 tag, including an untagged view, whose
        // null tag fails equals.
        if (!"layout/activity_forgot_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotPassBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): include2
        flag 2 (0x4L): null
    flag mapping end*/
}
