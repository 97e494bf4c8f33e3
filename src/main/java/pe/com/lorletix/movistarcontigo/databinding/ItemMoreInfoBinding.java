/*
 * Gives typed access to the item_more_info layout and to the DateOffice item bound to it; no view
 * is exposed, so the item reaches the screen only through a subclass's bindings. All inflate and
 * bind overloads go to the library's inflateInternal or bind with this layout id, defaulting the
 * component to DataBindingUtil's default.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.reservePlace.DateOffice;

/**
 * Base binding for R.layout.item_more_info: one date of a reservation schedule.
 */
public abstract class ItemMoreInfoBinding extends ViewDataBinding {


    @Bindable
    protected DateOffice mItem;

    /**
     * Takes no view arguments, since the layout has no view that callers reach by field.
     */
    protected ItemMoreInfoBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store into mItem and schedule a rebind.
     */
    public abstract void setItem(@Nullable DateOffice Item);

    @Nullable
    public DateOffice getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the layout to root; false only uses root's layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemMoreInfoBinding>inflateInternal(inflater, R.layout.item_more_info, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent.
        return androidx.databinding.ViewDataBinding.<ItemMoreInfoBinding>inflateInternal(inflater, R.layout.item_more_info, null, false, component);
    }
    @NonNull
    public static ItemMoreInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_more_info tree.
        return (ItemMoreInfoBinding)bind(component, view, R.layout.item_more_info);
    }
}
