/*
 * Gives typed access to the item_my_teams_vacation layout, its root ConstraintLayout and employee
 * text view, and to the VacationBalanceSources item bound to it. The inflate and bind overloads
 * reach the library's inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is passed. A concrete subclass provides the views and implements setItem.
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
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationBalanceSources;

/**
 * Base binding for R.layout.item_my_teams_vacation: one team member and their pending days; claItem
 * takes the tap.
 */
public abstract class ItemMyTeamsVacationBinding extends ViewDataBinding {

    /**
     * Root layout; binding index 0 in the subclass shown.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout claItem;
    /**
     * Index 1 in the subclass shown; exposed here yet also written by the binding, which sets it
     * to the employee's name on each pass, so text set directly is replaced on the next rebind.
     */
    @NonNull
    public final android.widget.TextView tviEmployee;

    @Bindable
    protected VacationBalanceSources mItem;

    protected ItemMyTeamsVacationBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout claItem, @NonNull android.widget.TextView tviEmployee) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claItem = claItem;
        this.tviEmployee = tviEmployee;
    }

    /**
     * Implementations store the value in mItem and schedule a rebind.
     */
    public abstract void setItem(@Nullable VacationBalanceSources Item);

    @Nullable
    public VacationBalanceSources getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMyTeamsVacationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the layout to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyTeamsVacationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemMyTeamsVacationBinding>inflateInternal(inflater, R.layout.item_my_teams_vacation, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyTeamsVacationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyTeamsVacationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so no parent layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemMyTeamsVacationBinding>inflateInternal(inflater, R.layout.item_my_teams_vacation, null, false, component);
    }
    @NonNull
    public static ItemMyTeamsVacationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyTeamsVacationBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_my_teams_vacation tree.
        return (ItemMyTeamsVacationBinding)bind(component, view, R.layout.item_my_teams_vacation);
    }
}
