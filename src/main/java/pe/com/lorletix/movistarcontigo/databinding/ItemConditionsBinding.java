/*
 * Exposes the condition row's title text view and divider view, the AboutInformation item bound to
 * the row, and static factories that inflate R.layout.item_conditions or wrap an existing view.
 * All factories end in the library's inflateInternal or bind, and those without a component pass
 * DataBindingUtil's default component. The item is held here, but storing it and scheduling the
 * rebind are left to subclasses through setItem.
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
import pe.com.lorletix.movistarcontigo.entity.AboutInformation;

/**
 * Base binding for R.layout.item_conditions: one consideration of an office reservation,
 * its title in textView81 above the divider view40.
 */
public abstract class ItemConditionsBinding extends ViewDataBinding {

    /**
     * Title text of the condition; filled from the bound item by the implementation.
     */
    @NonNull
    public final android.widget.TextView textView81;
    /**
     * Divider drawn below the title; it carries no data.
     */
    @NonNull
    public final android.view.View view40;

    @Bindable
    protected AboutInformation mItem;

    /**
     * Called only by subclasses, with the views they found in the inflated tree.
     */
    protected ItemConditionsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.TextView textView81, @NonNull android.view.View view40) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView81 = textView81;
        this.view40 = view40;
    }

    /**
     * Subclasses must store the item in mItem and schedule a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable AboutInformation Item);

    @Nullable
    public AboutInformation getItem() {
        return mItem;
    }

    @NonNull
    public static ItemConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemConditionsBinding>inflateInternal(inflater, R.layout.item_conditions, root, attachToRoot, component);
    }
    @NonNull
    public static ItemConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemConditionsBinding>inflateInternal(inflater, R.layout.item_conditions, null, false, component);
    }
    @NonNull
    public static ItemConditionsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConditionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemConditionsBinding)bind(component, view, R.layout.item_conditions);
    }
}
