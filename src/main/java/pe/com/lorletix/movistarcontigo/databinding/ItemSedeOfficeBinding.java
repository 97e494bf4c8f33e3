/*
 * Declares the typed handle for the office row layout. The static inflate and bind methods return
 * an instance for R.layout.item_sede_office. Subclasses supply setItem, and callers reach the card
 * and the current Oficce through the public field and getItem. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one.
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
import pe.com.lorletix.movistarcontigo.entity.reservePlace.Oficce;

/**
 * Base binding for R.layout.item_sede_office: one office, its name and description; cvSede
 * takes the tap.
 */
public abstract class ItemSedeOfficeBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cvSede;

    @Bindable
    protected Oficce mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. cvSede is passed
     * in by the subclass from its array of mapped views.
     */
    protected ItemSedeOfficeBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.cardview.widget.CardView cvSede) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSede = cvSede;
    }

    public abstract void setItem(@Nullable Oficce Item);

    @Nullable
    public Oficce getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSedeOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSedeOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. When attachToRoot is true,
        // the view is added to root.
        return androidx.databinding.ViewDataBinding.<ItemSedeOfficeBinding>inflateInternal(inflater, R.layout.item_sede_office, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSedeOfficeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSedeOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false mean the view is created detached, and the caller must add it
        // to a parent itself.
        return androidx.databinding.ViewDataBinding.<ItemSedeOfficeBinding>inflateInternal(inflater, R.layout.item_sede_office, null, false, component);
    }
    @NonNull
    public static ItemSedeOfficeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSedeOfficeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view belongs to the item_sede_office layout.
        return (ItemSedeOfficeBinding)bind(component, view, R.layout.item_sede_office);
    }
}
