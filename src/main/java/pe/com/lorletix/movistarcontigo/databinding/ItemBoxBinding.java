/*
 * Abstract data-binding class for the item_box layout, holding its ConstraintLayout root
 * claContentBox and the bindable Modules item. The subclass's setItem stores the item and
 * schedules a rebind, and getItem returns what was last stored. The static inflate and bind
 * methods hand the item_box layout id to ViewDataBinding, which builds the concrete binding.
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
 * Base binding for R.layout.item_box: one health module with its image and name.
 */
public abstract class ItemBoxBinding extends ViewDataBinding {

    /**
     * Root view of the layout, fixed at construction.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout claContentBox;

    /**
     * Assigned only through setItem in the subclass; null until then.
     */
    @Bindable
    protected Modules mItem;

    protected ItemBoxBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout claContentBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claContentBox = claContentBox;
    }

    public abstract void setItem(@Nullable Modules Item);

    @Nullable
    public Modules getItem() {
        return mItem;
    }

    @NonNull
    public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component, with attachToRoot choosing whether the new view is added to root or
        // only given root's layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemBoxBinding>inflateInternal(inflater, R.layout.item_box, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Explicit-component variant with no parent and no attaching; the caller adds the returned
        // view.
        return androidx.databinding.ViewDataBinding.<ItemBoxBinding>inflateInternal(inflater, R.layout.item_box, null, false, component);
    }
    @NonNull
    public static ItemBoxBinding bind(@NonNull View view) {
        // Binds to an existing item_box view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBoxBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBoxBinding)bind(component, view, R.layout.item_box);
    }
}
