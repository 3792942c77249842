/*
 * Abstract binding for the login layout with no bound variables. It exposes seven widgets: the
 * user name and password inputs, the login, register and forgot-password text views, and the app
 * name and privacy text views. The inflate overloads use activity_login with the default component
 * unless one is given, and bind attaches to a view that is already inflated. Each factory casts
 * the ViewDataBinding result to this type.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.widget.ClearEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    public final TextView forgetPassword;

    @Nullable
    public final TextView login;

    @Nullable
    public final ClearEditText password;

    @Nullable
    public final TextView register;

    @Nullable
    public final TextView tvAppName;

    @Nullable
    public final TextView tvPrivacy;

    @Nullable
    public final ClearEditText userName;

    /**
     * Views arrive in the order of this parameter list, which the subclass fills from positions in
     * its bindings array. Several parameters share the type TextView or ClearEditText, so a
     * mismatched order would still compile.
     */
    protected ActivityLoginBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView forgetPassword, TextView login, ClearEditText password, TextView register,
                                   TextView tvAppName, TextView tvPrivacy, ClearEditText userName) {
        super(bindingComponent, root, localFieldCount);
        this.forgetPassword = forgetPassword;
        this.login = login;
        this.password = password;
        this.register = register;
        this.tvAppName = tvAppName;
        this.tvPrivacy = tvPrivacy;
        this.userName = userName;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root to a hierarchy.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_login.
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
