/*
 * Typed handle for one answer-step row: it declares no public view fields and holds a single Steps
 * item whose title the subclass shows. Instances come from the inflate or bind overloads, which
 * supply the default component when none is passed and end in inflateInternal or bind with
 * R.layout.item_answers_ambassador. The item is set only through the abstract setItem, so the
 * subclass can mark it dirty and schedule a rebind.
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
import pe.com.lorletix.movistarcontigo.entity.embassador.Steps;

/**
 * Base binding for R.layout.item_answers_ambassador: one step of an answer.
 */
public abstract class ItemAnswersAmbassadorBinding extends ViewDataBinding {


    /**
     * Null until setItem runs; getItem returns this field as it stands.
     */
    @Bindable
    protected Steps mItem;

    /**
     * Takes only three arguments, because the layout exposes no view through a public field.
     */
    protected ItemAnswersAmbassadorBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is accepted, and the row's text is then set to null on the next pass.
     */
    public abstract void setItem(@Nullable Steps Item);

    @Nullable
    public Steps getItem() {
        return mItem;
    }

    @NonNull
    public static ItemAnswersAmbassadorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAnswersAmbassadorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; with attachToRoot true, the row is added to root.
        return androidx.databinding.ViewDataBinding.<ItemAnswersAmbassadorBinding>inflateInternal(inflater, R.layout.item_answers_ambassador, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAnswersAmbassadorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAnswersAmbassadorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the row gets no layout parameters until it is attached
        // elsewhere.
        return androidx.databinding.ViewDataBinding.<ItemAnswersAmbassadorBinding>inflateInternal(inflater, R.layout.item_answers_ambassador, null, false, component);
    }
    @NonNull
    public static ItemAnswersAmbassadorBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAnswersAmbassadorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an item_answers_ambassador layout.
        return (ItemAnswersAmbassadorBinding)bind(component, view, R.layout.item_answers_ambassador);
    }
}
