/*
 * Gives typed access to the views of the item_novelties_dashboard layout and to its one Novelties
 * variable. The static inflate and bind methods build or attach a binding through ViewDataBinding,
 * and a concrete subclass supplies setItem. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. So every path
 * ends in inflateInternal or bind with the same layout id. The item lives in mItem: setItem in the
 * subclass writes it and getItem reads it back.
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
import pe.com.lorletix.movistarcontigo.entity.Novelties;

/**
 * Base binding for R.layout.item_novelties_dashboard: one novelty image, loaded by the adapter.
 */
public abstract class ItemNoveltiesDashboardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iviContent;

    @Bindable
    protected Novelties mItem;

    protected ItemNoveltiesDashboardBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.ImageView iviContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iviContent = iviContent;
    }

    public abstract void setItem(@Nullable Novelties Item);

    @Nullable
    public Novelties getItem() {
        return mItem;
    }

    @NonNull
    public static ItemNoveltiesDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNoveltiesDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is null, LayoutInflater ignores attachToRoot and the returned view stays
        // detached.
        return androidx.databinding.ViewDataBinding.<ItemNoveltiesDashboardBinding>inflateInternal(inflater, R.layout.item_novelties_dashboard, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNoveltiesDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNoveltiesDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the view gets no parent layout params and is not
        // attached anywhere.
        return androidx.databinding.ViewDataBinding.<ItemNoveltiesDashboardBinding>inflateInternal(inflater, R.layout.item_novelties_dashboard, null, false, component);
    }
    @NonNull
    public static ItemNoveltiesDashboardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNoveltiesDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_novelties_dashboard layout, because the
        // cast trusts the binding found for that layout id to be this type.
        return (ItemNoveltiesDashboardBinding)bind(component, view, R.layout.item_novelties_dashboard);
    }
}
