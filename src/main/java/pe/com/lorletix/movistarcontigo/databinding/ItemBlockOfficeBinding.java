/*
 * Abstract data-binding class for the item_block_office layout. It holds the root card cviItem and
 * the bindable SectionsOficce in mItem, which the subclass's setItem writes and getItem reads
 * back. The static inflate and bind methods are the ways to obtain an instance. Each one ends in
 * ViewDataBinding.inflateInternal or bind with the item_block_office layout id, so the data
 * binding library picks the concrete subclass, not this class.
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
import pe.com.lorletix.movistarcontigo.entity.reservePlace.SectionsOficce;

/**
 * Base binding for R.layout.item_block_office: one block of an office; cviItem takes the tap.
 */
public abstract class ItemBlockOfficeBinding extends ViewDataBinding {

    /**
     * Root card of the layout, passed in by the subclass constructor and final, so it never
     * changes after construction.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cviItem;

    /**
     * Kept here so getItem works, but only the subclass's setItem assigns it and marks the views
     * for rebinding; null until then.
     */
    @Bindable
    protected SectionsOficce mItem;

    protected ItemBlockOfficeBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.cardview.widget.CardView cviItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cviItem = cviItem;
    }

    public abstract void setItem(@Nullable SectionsOficce Item);

    @Nullable
    public SectionsOficce getItem() {
        return mItem;
    }

    @NonNull
    public static ItemBlockOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the new view is added to root;
        // otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlockOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemBlockOfficeBinding>inflateInternal(inflater, R.layout.item_block_office, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBlockOfficeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlockOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemBlockOfficeBinding>inflateInternal(inflater, R.layout.item_block_office, null, false, component);
    }
    @NonNull
    public static ItemBlockOfficeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_block_office instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlockOfficeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBlockOfficeBinding)bind(component, view, R.layout.item_block_office);
    }
}
