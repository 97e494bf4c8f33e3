/*
 * Gives typed access to the item_sami_dashboard layout and its one bound Topics variable. Only the
 * RecyclerView for frequent queries is public; the other views are private to the subclass.
 * Creation goes through inflate or bind, each forwarding to ViewDataBinding with DataBindingUtil's
 * default component when none is given. The subclass implements setItem, and getItem returns the
 * stored topic.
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
import pe.com.lorletix.movistarcontigo.entity.Topics;

/**
 * Base binding for R.layout.item_sami_dashboard: a topic with its icon and title, and the list of
 * its frequent queries.
 */
public abstract class ItemSamiDashboardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rviFrequentQuery;

    @Bindable
    protected Topics mItem;

    protected ItemSamiDashboardBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView rviFrequentQuery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rviFrequentQuery = rviFrequentQuery;
    }

    public abstract void setItem(@Nullable Topics Item);

    @Nullable
    public Topics getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSamiDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSamiDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null, attachToRoot is ignored and the view is returned detached.
        return androidx.databinding.ViewDataBinding.<ItemSamiDashboardBinding>inflateInternal(inflater, R.layout.item_sami_dashboard, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSamiDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSamiDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the caller attaches the returned root itself.
        return androidx.databinding.ViewDataBinding.<ItemSamiDashboardBinding>inflateInternal(inflater, R.layout.item_sami_dashboard, null, false, component);
    }
    @NonNull
    public static ItemSamiDashboardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSamiDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_sami_dashboard layout, since the binding found for
        // the layout id is cast to this type.
        return (ItemSamiDashboardBinding)bind(component, view, R.layout.item_sami_dashboard);
    }
}
