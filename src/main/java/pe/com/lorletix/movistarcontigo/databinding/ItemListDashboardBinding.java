/*
 * Gives typed access to the views of the item_list_dashboard layout and to the Modules item bound
 * to it, and creates such bindings. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with this layout id, supplying DataBindingUtil's default component when
 * the caller gives none. A concrete subclass receives the views through the constructor and
 * implements setItem to store the item and redraw.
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
import pe.com.lorletix.movistarcontigo.entity.Modules;

/**
 * Base binding for R.layout.item_list_dashboard: one module with its icon and title; cviContent
 * takes the tap.
 */
public abstract class ItemListDashboardBinding extends ViewDataBinding {

    /**
     * The layout's root card; the subclass shown passes the view it found at binding index 0.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cviContent;

    @Bindable
    protected Modules mItem;

    protected ItemListDashboardBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.cardview.widget.CardView cviContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cviContent = cviContent;
    }

    /**
     * Subclasses must store the value in mItem and schedule a rebind, since getItem only reads
     * mItem.
     */
    public abstract void setItem(@Nullable Modules Item);

    @Nullable
    public Modules getItem() {
        return mItem;
    }

    @NonNull
    public static ItemListDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemListDashboardBinding>inflateInternal(inflater, R.layout.item_list_dashboard, root, attachToRoot, component);
    }
    @NonNull
    public static ItemListDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters until it is added to one.
        return androidx.databinding.ViewDataBinding.<ItemListDashboardBinding>inflateInternal(inflater, R.layout.item_list_dashboard, null, false, component);
    }
    @NonNull
    public static ItemListDashboardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemListDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a view tree inflated from item_list_dashboard.
        return (ItemListDashboardBinding)bind(component, view, R.layout.item_list_dashboard);
    }
}
