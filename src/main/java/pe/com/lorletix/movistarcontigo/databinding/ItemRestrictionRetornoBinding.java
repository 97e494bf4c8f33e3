/*
 * Declares the typed binding for the item_restriction_retorno layout: final references to five
 * views, plus one bindable RestrictionCalendar item. setItem is abstract and getItem returns the
 * stored field. The inflate and bind overloads pass R.layout.item_restriction_retorno to
 * ViewDataBinding's inflateInternal or bind. The overloads without a component argument use
 * DataBindingUtil's default component.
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
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.RestrictionCalendar;

public abstract class ItemRestrictionRetornoBinding extends ViewDataBinding {

    /**
     * Although its name suggests an image, the type is LinearLayoutCompat, as the implementation's
     * cast also requires.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat imageView29;
    @NonNull
    public final android.widget.ImageView iviRestrictionCalendar;
    /**
     * The implementation fills this from slot 0, the layout's root.
     */
    @NonNull
    public final android.widget.LinearLayout llaDias;
    @NonNull
    public final android.widget.TextView ttiMotivoRestricionDetalle;
    @NonNull
    public final android.widget.TextView ttiMotivoRestricionRetorno;

    /**
     * Set by the implementation's setItem; no view expression reads it, so callers that need its
     * data use getItem.
     */
    @Bindable
    protected RestrictionCalendar mItem;

    /**
     * _localFieldCount is 0 from the implementation because nothing is observed.
     */
    protected ItemRestrictionRetornoBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.appcompat.widget.LinearLayoutCompat imageView29, @NonNull android.widget.ImageView iviRestrictionCalendar, @NonNull android.widget.LinearLayout llaDias, @NonNull android.widget.TextView ttiMotivoRestricionDetalle, @NonNull android.widget.TextView ttiMotivoRestricionRetorno) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView29 = imageView29;
        this.iviRestrictionCalendar = iviRestrictionCalendar;
        this.llaDias = llaDias;
        this.ttiMotivoRestricionDetalle = ttiMotivoRestricionDetalle;
        this.ttiMotivoRestricionRetorno = ttiMotivoRestricionRetorno;
    }
    /**
     * The implementation only stores the value; it schedules no rebind.
     */
    public abstract void setItem(@Nullable RestrictionCalendar Item);
    @Nullable
    public RestrictionCalendar getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRestrictionRetornoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRestrictionRetornoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the component creates for R.layout.item_restriction_retorno, cast to
        // this type.
        return androidx.databinding.ViewDataBinding.<ItemRestrictionRetornoBinding>inflateInternal(inflater, R.layout.item_restriction_retorno, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRestrictionRetornoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRestrictionRetornoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent; the caller must attach the returned root.
        return androidx.databinding.ViewDataBinding.<ItemRestrictionRetornoBinding>inflateInternal(inflater, R.layout.item_restriction_retorno, null, false, component);
    }
    @NonNull
    public static ItemRestrictionRetornoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRestrictionRetornoBinding bind(@NonNull  View view, @Nullable Object component) {
        // The view must be the root of item_restriction_retorno for the cast to succeed.
        return (ItemRestrictionRetornoBinding)bind(component, view, R.layout.item_restriction_retorno);
    }
}
