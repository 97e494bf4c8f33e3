/*
 * Gives access to the frequent-query row's container and the SubTopics item shown in it, plus
 * static factories that inflate R.layout.item_frequent_queries or wrap an inflated view. Every
 * factory reaches inflateInternal or bind with that layout id; the overloads without a component
 * use DataBindingUtil's default. Setting the item goes through the abstract setItem so that the
 * subclass can mark itself dirty and rebind.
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
import pe.com.lorletix.movistarcontigo.entity.chatsami.SubTopics;

/**
 * Base binding for R.layout.item_frequent_queries: one frequent query; llaContent takes the tap.
 */
public abstract class ItemFrequentQueriesBinding extends ViewDataBinding {

    /**
     * Row container and the only view exposed here; the title text view is kept private by the
     * implementation.
     */
    @NonNull
    public final android.widget.LinearLayout llaContent;

    /**
     * Current item, null until setItem runs; the implementation reads its title when it rebinds.
     */
    @Bindable
    protected SubTopics mItem;

    /**
     * Called only by subclasses with the container they found in slot 0.
     */
    protected ItemFrequentQueriesBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.LinearLayout llaContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llaContent = llaContent;
    }

    /**
     * Implementations store the item, flag it dirty and request a rebind; a null item blanks the
     * title.
     */
    public abstract void setItem(@Nullable SubTopics Item);

    @Nullable
    public SubTopics getItem() {
        return mItem;
    }

    @NonNull
    public static ItemFrequentQueriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFrequentQueriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemFrequentQueriesBinding>inflateInternal(inflater, R.layout.item_frequent_queries, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFrequentQueriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFrequentQueriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemFrequentQueriesBinding>inflateInternal(inflater, R.layout.item_frequent_queries, null, false, component);
    }
    @NonNull
    public static ItemFrequentQueriesBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFrequentQueriesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFrequentQueriesBinding)bind(component, view, R.layout.item_frequent_queries);
    }
}
