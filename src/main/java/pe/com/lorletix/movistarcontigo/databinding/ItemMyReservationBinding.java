/*
 * Gives typed access to the item_my_reservation layout, its card and six text views for the day,
 * month and year of a start and an end, and to the Reservations item bound to it. Every inflate
 * and bind overload reaches the library's inflateInternal or bind with this layout id, defaulting
 * to DataBindingUtil's default component. A concrete subclass hands in the views and implements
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
import pe.com.lorletix.movistarcontigo.entity.reservePlace.Reservations;

/**
 * Base binding for R.layout.item_my_reservation: one reservation, its place and its first and
 * last date; cvSede takes the tap.
 */
public abstract class ItemMyReservationBinding extends ViewDataBinding {

    /**
     * Root card, binding index 0 in the subclass shown.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cvSede;
    /**
     * The six date fields are exposed for callers; the subclass's executeBindings writes none of
     * them.
     */
    @NonNull
    public final android.widget.TextView tviAnoEnd;
    @NonNull
    public final android.widget.TextView tviAnoStart;
    @NonNull
    public final android.widget.TextView tviDayEnd;
    @NonNull
    public final android.widget.TextView tviDayStart;
    @NonNull
    public final android.widget.TextView tviMothEnd;
    @NonNull
    public final android.widget.TextView tviMothStart;

    @Bindable
    protected Reservations mItem;

    /**
     * View parameters follow alphabetical field order, not layout order; the subclass maps each
     * from its binding index (tviAnoEnd from 7, tviAnoStart from 4), so a change to either order
     * must be mirrored in the other or views swap without error.
     */
    protected ItemMyReservationBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.cardview.widget.CardView cvSede, @NonNull android.widget.TextView tviAnoEnd, @NonNull android.widget.TextView tviAnoStart, @NonNull android.widget.TextView tviDayEnd, @NonNull android.widget.TextView tviDayStart, @NonNull android.widget.TextView tviMothEnd, @NonNull android.widget.TextView tviMothStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvSede = cvSede;
        this.tviAnoEnd = tviAnoEnd;
        this.tviAnoStart = tviAnoStart;
        this.tviDayEnd = tviDayEnd;
        this.tviDayStart = tviDayStart;
        this.tviMothEnd = tviMothEnd;
        this.tviMothStart = tviMothStart;
    }

    /**
     * Implementations store the value in mItem, which getItem returns, and schedule a rebind.
     */
    public abstract void setItem(@Nullable Reservations Item);

    @Nullable
    public Reservations getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMyReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the layout to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemMyReservationBinding>inflateInternal(inflater, R.layout.item_my_reservation, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyReservationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so no parent layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemMyReservationBinding>inflateInternal(inflater, R.layout.item_my_reservation, null, false, component);
    }
    @NonNull
    public static ItemMyReservationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyReservationBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_my_reservation tree.
        return (ItemMyReservationBinding)bind(component, view, R.layout.item_my_reservation);
    }
}
