/*
 * Binds one row of the item dialog layout, a text view for the option's name plus a divider view,
 * to a GenericClass held in mItem. The static inflate and bind factories all end in the data
 * binding library's inflateInternal or bind with R.layout.row_item_dialog. The ones without a
 * component pass DataBindingUtil's default one. The object they return is the subclass whose
 * setItem stores the item and schedules the text update.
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
import pe.com.lorletix.movistarcontigo.entity.GenericClass;

/**
 * Base binding for R.layout.row_item_dialog: one option of a selection dialog and its divider.
 */
public abstract class RowItemDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView tviValueName;
    @NonNull
    public final android.view.View viewLinear;

    @Bindable
    protected GenericClass mItem;

    protected RowItemDialogBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.TextView tviValueName, @NonNull android.view.View viewLinear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tviValueName = tviValueName;
        this.viewLinear = viewLinear;
    }

    /**
     * The implementation stores the item, marks it dirty and requests a rebind, so the text
     * follows on the next binding pass, not at once.
     */
    public abstract void setItem(@Nullable GenericClass Item);

    @Nullable
    public GenericClass getItem() {
        return mItem;
    }

    @NonNull
    public static RowItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; with attachToRoot true the
        // row is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RowItemDialogBinding>inflateInternal(inflater, R.layout.row_item_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static RowItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the row's root layout attributes are not resolved against a container;
        // use the three-argument form when the row goes into a list or dialog container.
        return androidx.databinding.ViewDataBinding.<RowItemDialogBinding>inflateInternal(inflater, R.layout.row_item_dialog, null, false, component);
    }
    @NonNull
    public static RowItemDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowItemDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a row_item_dialog layout, or the library cannot match it to
        // this binding.
        return (RowItemDialogBinding)bind(component, view, R.layout.row_item_dialog);
    }
}
