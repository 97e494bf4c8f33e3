/*
 * Declares the typed handle for the success-vaccine layout and the static ways to get one, either
 * by inflating a new view tree or by binding to one already inflated. Each overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and hands off to its
 * component-taking twin. Every path therefore ends in inflateInternal or bind with
 * R.layout.activity_success_vaccine. This class declares no bindable variables and exposes only
 * btnGoMYReserver.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;

/**
 * Base binding for R.layout.activity_success_vaccine: the confirmation text and the button
 * that closes the screen.
 */
public abstract class ActivitySuccessVaccineBinding extends ViewDataBinding {

    /**
     * Final and non-null: it is assigned once from the view the subclass finds by its id, so it
     * stays the same view for the life of the binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnGoMYReserver;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected ActivitySuccessVaccineBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatButton btnGoMYReserver) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoMYReserver = btnGoMYReserver;
    }

    @NonNull
    public static ActivitySuccessVaccineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters and
        // the view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySuccessVaccineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySuccessVaccineBinding>inflateInternal(inflater, R.layout.activity_success_vaccine, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySuccessVaccineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySuccessVaccineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root gets no layout
        // parameters from a parent.
        return androidx.databinding.ViewDataBinding.<ActivitySuccessVaccineBinding>inflateInternal(inflater, R.layout.activity_success_vaccine, null, false, component);
    }
    @NonNull
    public static ActivitySuccessVaccineBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySuccessVaccineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_success_vaccine layout.
        return (ActivitySuccessVaccineBinding)bind(component, view, R.layout.activity_success_vaccine);
    }
}
