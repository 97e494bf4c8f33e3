/*
 * Gives access to an indication group's title view and its list of indications, with the
 * DataEntryPass item behind the group, plus static factories that inflate
 * R.layout.item_indication_covid19 or wrap an inflated view. Every factory ends in inflateInternal
 * or bind with that layout id; the overloads without a component use DataBindingUtil's default.
 * Setting the item goes through the abstract setItem so that the subclass can mark itself dirty
 * and rebind.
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
 * Base binding for R.layout.item_indication_covid19: a group title and the list of its indications.
 */
public abstract class ItemIndicationCovid19Binding extends ViewDataBinding {

    /**
     * List of the group's indications; nothing in the binding fills it, so callers give it an
     * adapter and layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rviIndication;
    /**
     * Group title, written by the implementation from the item's value.
     */
    @NonNull
    public final android.widget.TextView tviTile;

    /**
     * Current item, null until setItem runs; only its value is shown, in the title.
     */
    @Bindable
    protected DataEntryPass mItem;

    /**
     * Called only by subclasses with the list and title views they found.
     */
    protected ItemIndicationCovid19Binding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView rviIndication, @NonNull android.widget.TextView tviTile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rviIndication = rviIndication;
        this.tviTile = tviTile;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind; a null item blanks the
     * title.
     */
    public abstract void setItem(@Nullable DataEntryPass Item);

    @Nullable
    public DataEntryPass getItem() {
        return mItem;
    }

    @NonNull
    public static ItemIndicationCovid19Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIndicationCovid19Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemIndicationCovid19Binding>inflateInternal(inflater, R.layout.item_indication_covid19, root, attachToRoot, component);
    }
    @NonNull
    public static ItemIndicationCovid19Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIndicationCovid19Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemIndicationCovid19Binding>inflateInternal(inflater, R.layout.item_indication_covid19, null, false, component);
    }
    @NonNull
    public static ItemIndicationCovid19Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIndicationCovid19Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemIndicationCovid19Binding)bind(component, view, R.layout.item_indication_covid19);
    }
}
