/*
 * Typed handle for the news-card layout: it exposes the image view iviNews and holds the News item
 * that the subclass writes into the card's text views. Callers get an instance through the inflate
 * or bind overloads, which fill in the default component where none is given and end in
 * inflateInternal or bind with R.layout.fragment_news_dashboard. The item is set through setItem,
 * whose subclass override also marks it dirty and schedules a rebind.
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
import pe.com.lorletix.movistarcontigo.entity.News;

/**
 * Base binding for R.layout.fragment_news_dashboard: one news card, its image iviNews and its
 * title and date.
 */
public abstract class FragmentNewsDashboardBinding extends ViewDataBinding {

    /**
     * No binding step shown writes to this view; it is exposed so code outside the binding can
     * reach it.
     */
    @NonNull
    public final android.widget.ImageView iviNews;

    @Bindable
    protected News mItem;

    protected FragmentNewsDashboardBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.ImageView iviNews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iviNews = iviNews;
    }

    /**
     * Implementations store the value and request a rebind instead of writing the views at once;
     * null is accepted and writes null to both texts.
     */
    public abstract void setItem(@Nullable News Item);

    @Nullable
    public News getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentNewsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when attachToRoot is true, the inflated view is added to root.
        return androidx.databinding.ViewDataBinding.<FragmentNewsDashboardBinding>inflateInternal(inflater, R.layout.fragment_news_dashboard, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentNewsDashboardBinding>inflateInternal(inflater, R.layout.fragment_news_dashboard, null, false, component);
    }
    @NonNull
    public static FragmentNewsDashboardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNewsDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a fragment_news_dashboard layout.
        return (FragmentNewsDashboardBinding)bind(component, view, R.layout.fragment_news_dashboard);
    }
}
