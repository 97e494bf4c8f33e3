/*
 * Gives access to the health plan row's root and the Modules item shown in it, plus static
 * factories that inflate R.layout.item_health_plan or wrap an inflated view. Every factory ends in
 * inflateInternal or bind with that layout id, and the overloads without a component pass
 * DataBindingUtil's default. The item is kept here, while storing it and rebinding are left to the
 * subclass through setItem.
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
import pe.com.lorletix.movistarcontigo.entity.health.Modules;

/**
 * Base binding for R.layout.item_health_plan: one health plan with its image and name.
 */
public abstract class ItemHealthPlanBinding extends ViewDataBinding {

    /**
     * Plan row root and the only view exposed; the image and description views are private to the
     * implementation.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout claContentPlan;

    /**
     * Current item, null until setItem runs; the implementation reads its image and description
     * from it.
     */
    @Bindable
    protected Modules mItem;

    /**
     * Called only by subclasses with the root they found in slot 0.
     */
    protected ItemHealthPlanBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout claContentPlan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claContentPlan = claContentPlan;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable Modules Item);

    @Nullable
    public Modules getItem() {
        return mItem;
    }

    @NonNull
    public static ItemHealthPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHealthPlanBinding>inflateInternal(inflater, R.layout.item_health_plan, root, attachToRoot, component);
    }
    @NonNull
    public static ItemHealthPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemHealthPlanBinding>inflateInternal(inflater, R.layout.item_health_plan, null, false, component);
    }
    @NonNull
    public static ItemHealthPlanBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHealthPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHealthPlanBinding)bind(component, view, R.layout.item_health_plan);
    }
}
