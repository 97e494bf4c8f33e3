/*
 * Declares the typed handle for the ambassador sub-module row. The static inflate and bind methods
 * resolve R.layout.item_sub_modules_layout into this type. Subclasses provide setItem, and callers
 * read back the card and the current SubModulesEmbassador. Overloads without a component argument
 * delegate with DataBindingUtil's default component.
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
import pe.com.lorletix.movistarcontigo.entity.embassador.SubModulesEmbassador;

/**
 * Base binding for R.layout.item_sub_modules_layout: one ambassador sub-module with its icon and title;
 * cvMovistarTotal takes the tap.
 */
public abstract class ItemSubModulesLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cvMovistarTotal;

    @Bindable
    protected SubModulesEmbassador mItem;

    /**
     * The subclass supplies the card from its mapped views, along with its count of watched
     * observable fields.
     */
    protected ItemSubModulesLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.cardview.widget.CardView cvMovistarTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMovistarTotal = cvMovistarTotal;
    }

    public abstract void setItem(@Nullable SubModulesEmbassador Item);

    @Nullable
    public SubModulesEmbassador getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSubModulesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSubModulesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here. When attachToRoot is false, root only supplies the layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ItemSubModulesLayoutBinding>inflateInternal(inflater, R.layout.item_sub_modules_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSubModulesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSubModulesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view is detached and must be added by the caller.
        return androidx.databinding.ViewDataBinding.<ItemSubModulesLayoutBinding>inflateInternal(inflater, R.layout.item_sub_modules_layout, null, false, component);
    }
    @NonNull
    public static ItemSubModulesLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSubModulesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_sub_modules_layout for the cast to succeed.
        return (ItemSubModulesLayoutBinding)bind(component, view, R.layout.item_sub_modules_layout);
    }
}
