/*
 * Gives typed access to the item_questions_covid19 layout, an EditText for the answer, and to one
 * bound QuestionPersonalPass variable. The static inflate and bind methods create or attach the
 * binding through ViewDataBinding, defaulting to DataBindingUtil's default component. The concrete
 * subclass implements setItem, which stores the question that getItem returns.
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
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass;

/**
 * Base binding for R.layout.item_questions_covid19: a question and the field for its answer.
 */
public abstract class ItemQuestionsCovid19Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText eteAnswer;

    @Bindable
    protected QuestionPersonalPass mItem;

    protected ItemQuestionsCovid19Binding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.EditText eteAnswer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eteAnswer = eteAnswer;
    }

    public abstract void setItem(@Nullable QuestionPersonalPass Item);

    @Nullable
    public QuestionPersonalPass getItem() {
        return mItem;
    }

    @NonNull
    public static ItemQuestionsCovid19Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionsCovid19Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // LayoutInflater ignores attachToRoot when root is null, so the view comes back
        // unattached.
        return androidx.databinding.ViewDataBinding.<ItemQuestionsCovid19Binding>inflateInternal(inflater, R.layout.item_questions_covid19, root, attachToRoot, component);
    }
    @NonNull
    public static ItemQuestionsCovid19Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionsCovid19Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller must add the returned root view
        // itself.
        return androidx.databinding.ViewDataBinding.<ItemQuestionsCovid19Binding>inflateInternal(inflater, R.layout.item_questions_covid19, null, false, component);
    }
    @NonNull
    public static ItemQuestionsCovid19Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionsCovid19Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_questions_covid19 layout for this cast to hold.
        return (ItemQuestionsCovid19Binding)bind(component, view, R.layout.item_questions_covid19);
    }
}
