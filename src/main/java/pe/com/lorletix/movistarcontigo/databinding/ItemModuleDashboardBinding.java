/*
 * Gives typed access to the item_module_dashboard layout, exposing its root card and icon image,
 * and to the Modules item bound to it. The inflate and bind overloads all reach the library's
 * inflateInternal or bind with this layout id, using DataBindingUtil's default component when none
 * is passed. A concrete subclass supplies the two views through the constructor and implements
 * setItem.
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
 * Base binding for R.layout.item_module_dashboard: one home module; its icon iviIconModule is
 * loaded by the adapter.
 */
public abstract class ItemModuleDashboardBinding extends ViewDataBinding {

    /**
     * Root card; the subclass shown passes the view at binding index 0.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardViewContent;
    /**
     * Exposed for callers; the subclass shown fills it from binding index 2 but its bindings never
     * write to it.
     */
    @NonNull
    public final android.widget.ImageView iviIconModule;

    @Bindable
    protected Modules mItem;

    /**
     * View arguments arrive in the order card, then icon; the subclass must pass them in that
     * order.
     */
    protected ItemModuleDashboardBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.cardview.widget.CardView cardViewContent, @NonNull android.widget.ImageView iviIconModule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewContent = cardViewContent;
        this.iviIconModule = iviIconModule;
    }

    /**
     * Implementations store the value in mItem, which getItem returns, and schedule a rebind.
     */
    public abstract void setItem(@Nullable Modules Item);

    @Nullable
    public Modules getItem() {
        return mItem;
    }

    @NonNull
    public static ItemModuleDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemModuleDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemModuleDashboardBinding>inflateInternal(inflater, R.layout.item_module_dashboard, root, attachToRoot, component);
    }
    @NonNull
    public static ItemModuleDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemModuleDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, without parent layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemModuleDashboardBinding>inflateInternal(inflater, R.layout.item_module_dashboard, null, false, component);
    }
    @NonNull
    public static ItemModuleDashboardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemModuleDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_module_dashboard tree.
        return (ItemModuleDashboardBinding)bind(component, view, R.layout.item_module_dashboard);
    }
}
