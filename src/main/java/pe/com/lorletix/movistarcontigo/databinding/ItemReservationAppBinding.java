/*
 * Declares the typed binding for the item_reservation_app layout: final references to nine views,
 * plus one bindable Steps item. The abstract setItem lets the implementation mark the item dirty
 * and schedule a rebind, and getItem returns the stored field. The inflate and bind overloads pass
 * R.layout.item_reservation_app to ViewDataBinding's inflateInternal or bind. The overloads
 * without a component use DataBindingUtil's default.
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
import pe.com.lorletix.movistarcontigo.entity.health.Steps;

public abstract class ItemReservationAppBinding extends ViewDataBinding {

    /**
     * This and claRigth are not bound to any expression; the implementation finds them by id only,
     * so they can be reached from code.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout claLeft;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout claRigth;
    @NonNull
    public final android.widget.ImageView imageView25;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout3;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout33;
    /**
     * The left and right description views receive the same text, and so do the two number views.
     */
    @NonNull
    public final android.widget.TextView tviDescriptionLeft;
    @NonNull
    public final android.widget.TextView tviDescriptionRigth;
    @NonNull
    public final android.widget.TextView tviNumberLeft;
    @NonNull
    public final android.widget.TextView tviNumberRight;

    /**
     * Holds whichever Steps was last passed to setItem; null until then.
     */
    @Bindable
    protected Steps mItem;

    /**
     * The implementation passes 0 for _localFieldCount because the Steps item is not observed for
     * field changes.
     */
    protected ItemReservationAppBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout claLeft, @NonNull androidx.constraintlayout.widget.ConstraintLayout claRigth, @NonNull android.widget.ImageView imageView25, @NonNull android.widget.RelativeLayout relativeLayout3, @NonNull android.widget.RelativeLayout relativeLayout33, @NonNull android.widget.TextView tviDescriptionLeft, @NonNull android.widget.TextView tviDescriptionRigth, @NonNull android.widget.TextView tviNumberLeft, @NonNull android.widget.TextView tviNumberRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claLeft = claLeft;
        this.claRigth = claRigth;
        this.imageView25 = imageView25;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout33 = relativeLayout33;
        this.tviDescriptionLeft = tviDescriptionLeft;
        this.tviDescriptionRigth = tviDescriptionRigth;
        this.tviNumberLeft = tviNumberLeft;
        this.tviNumberRight = tviNumberRight;
    }
    /**
     * Implemented by storing the item, setting dirty bit 0x1 and requesting a rebind; the views
     * change on the next bind and not during this call.
     */
    public abstract void setItem(@Nullable Steps Item);
    @Nullable
    public Steps getItem() {
        return mItem;
    }

    @NonNull
    public static ItemReservationAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReservationAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the component creates for R.layout.item_reservation_app, cast to
        // this type.
        return androidx.databinding.ViewDataBinding.<ItemReservationAppBinding>inflateInternal(inflater, R.layout.item_reservation_app, root, attachToRoot, component);
    }
    @NonNull
    public static ItemReservationAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReservationAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so the caller attaches the root view.
        return androidx.databinding.ViewDataBinding.<ItemReservationAppBinding>inflateInternal(inflater, R.layout.item_reservation_app, null, false, component);
    }
    @NonNull
    public static ItemReservationAppBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemReservationAppBinding bind(@NonNull  View view, @Nullable Object component) {
        // The view passed in must be the root of item_reservation_app for the cast to hold.
        return (ItemReservationAppBinding)bind(component, view, R.layout.item_reservation_app);
    }
}
