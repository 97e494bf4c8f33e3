/*
 * Typed handle for one approval-request row: it exposes the root ConstraintLayout claItem and
 * holds a VacationRequestSources item whose fields the subclass writes into five text views. The
 * inflate and bind overloads supply the default component when none is passed and end in
 * inflateInternal or bind with R.layout.item_approve_vacation. The item changes only through the
 * abstract setItem, so the subclass can mark it dirty and schedule a rebind.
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
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources;

/**
 * Base binding for R.layout.item_approve_vacation: one request waiting for approval, with the
 * employee, the request date, the period and its days; claItem takes the tap.
 */
public abstract class ItemApproveVacationBinding extends ViewDataBinding {

    /**
     * claItem is the root of the layout, so it is the same view as getRoot().
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout claItem;

    /**
     * Null until setItem runs; if it stays null, every row text becomes null on the next pass.
     */
    @Bindable
    protected VacationRequestSources mItem;

    protected ItemApproveVacationBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout claItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claItem = claItem;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind instead of writing the
     * views at once.
     */
    public abstract void setItem(@Nullable VacationRequestSources Item);

    @Nullable
    public VacationRequestSources getItem() {
        return mItem;
    }

    @NonNull
    public static ItemApproveVacationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemApproveVacationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the row is not added to
        // it.
        return androidx.databinding.ViewDataBinding.<ItemApproveVacationBinding>inflateInternal(inflater, R.layout.item_approve_vacation, root, attachToRoot, component);
    }
    @NonNull
    public static ItemApproveVacationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemApproveVacationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemApproveVacationBinding>inflateInternal(inflater, R.layout.item_approve_vacation, null, false, component);
    }
    @NonNull
    public static ItemApproveVacationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemApproveVacationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an item_approve_vacation layout.
        return (ItemApproveVacationBinding)bind(component, view, R.layout.item_approve_vacation);
    }
}
