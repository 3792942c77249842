/*
 * Abstract binding for the map picker layout, with no bindable variables. It exposes the map view,
 * a centre icon, a loading progress bar, a list and its holder, and several layout containers. The
 * inflate overloads and bind use activity_map_picker with the default binding component unless one
 * is given. Each casts the ViewDataBinding result to this type.
 */
package com.eltarix.quitcrackserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.eltarix.quitcrackserver.R;

public abstract class ActivityMapPickerBinding extends ViewDataBinding {

    @Nullable
    public final ImageView centerIcon;

    @Nullable
    public final LinearLayout container;

    @Nullable
    public final LinearLayout listNearbyHolder;

    @Nullable
    public final ProgressBar loading;

    @Nullable
    public final MapView mapView;

    @Nullable
    public final RelativeLayout mapholder;

    @Nullable
    public final RecyclerView recyclerView;

    @Nullable
    public final RelativeLayout rlBottom;

    /**
     * This field holds the LinearLayout passed in as root1. It is not the root view that the
     * constructor gives to the base class.
     */
    @Nullable
    public final LinearLayout root;

    /**
     * The first parameter named root goes to the base class as the binding's root view. The nine
     * widgets after localFieldCount fill the public fields in parameter order.
     */
    protected ActivityMapPickerBinding(Object bindingComponent, View root, int localFieldCount,
                                       ImageView centerIcon, LinearLayout container, LinearLayout listNearbyHolder,
                                       ProgressBar loading, MapView mapView, RelativeLayout mapholder, RecyclerView recyclerView,
                                       RelativeLayout rlBottom, LinearLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.centerIcon = centerIcon;
        this.container = container;
        this.listNearbyHolder = listNearbyHolder;
        this.loading = loading;
        this.mapView = mapView;
        this.mapholder = mapholder;
        this.recyclerView = recyclerView;
        this.rlBottom = rlBottom;
        this.root = root1;
    }

    @NonNull
    public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, a given parent only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMapPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_map_picker, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMapPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root view.
        return (ActivityMapPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_map_picker, null, false, component);
    }

    public static ActivityMapPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMapPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_map_picker.
        return (ActivityMapPickerBinding) bind(component, view, R.layout.activity_map_picker);
    }
}
