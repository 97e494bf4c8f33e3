/*
 * Holds the DataEntryPass item for a single indication row and offers static factories that
 * inflate R.layout.item_indication or wrap a view inflated from it. The base exposes no views; the
 * implementation keeps them private and shows the item's value. Every factory ends in
 * inflateInternal or bind with that layout id, and the overloads without a component use
 * DataBindingUtil's default.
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
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.DataEntryPass;

/**
 * Base binding for R.layout.item_indication: one indication line.
 */
public abstract class ItemIndicationBinding extends ViewDataBinding {


    /**
     * Current item, null until setItem runs; the implementation shows its value.
     */
    @Bindable
    protected DataEntryPass mItem;

    /**
     * Takes only the common arguments because no views are exposed here.
     */
    protected ItemIndicationBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable DataEntryPass Item);

    @Nullable
    public DataEntryPass getItem() {
        return mItem;
    }

    @NonNull
    public static ItemIndicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIndicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemIndicationBinding>inflateInternal(inflater, R.layout.item_indication, root, attachToRoot, component);
    }
    @NonNull
    public static ItemIndicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIndicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemIndicationBinding>inflateInternal(inflater, R.layout.item_indication, null, false, component);
    }
    @NonNull
    public static ItemIndicationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIndicationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemIndicationBinding)bind(component, view, R.layout.item_indication);
    }
}
