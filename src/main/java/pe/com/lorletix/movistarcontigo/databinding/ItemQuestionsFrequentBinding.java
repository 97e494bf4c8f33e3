/*
 * Gives typed access to the item_questions_frequent layout, a RecyclerView of questions and a
 * TextView, and to one bound FrequentQuestions variable. inflate creates the layout and bind wraps
 * a view already inflated from it. Each overload without a component falls back to
 * DataBindingUtil's default component, and every path ends in ViewDataBinding's inflateInternal or
 * bind with the same layout id. mItem holds the bound value: a subclass writes it through setItem,
 * and getItem returns it.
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
import pe.com.lorletix.movistarcontigo.entity.embassador.FrequentQuestions;

/**
 * Base binding for R.layout.item_questions_frequent: a group title and the RecyclerView of its
 * questions.
 */
public abstract class ItemQuestionsFrequentBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rviQuestions;
    @NonNull
    public final android.widget.TextView textView70;

    @Bindable
    protected FrequentQuestions mItem;

    protected ItemQuestionsFrequentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView rviQuestions, @NonNull android.widget.TextView textView70) {
        // The views come from the subclass after mapping the inflated layout, so each is non-null
        // and fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rviQuestions = rviQuestions;
        this.textView70 = textView70;
    }

    public abstract void setItem(@Nullable FrequentQuestions Item);

    @Nullable
    public FrequentQuestions getItem() {
        return mItem;
    }

    @NonNull
    public static ItemQuestionsFrequentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionsFrequentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root the view is returned detached whatever attachToRoot says.
        return androidx.databinding.ViewDataBinding.<ItemQuestionsFrequentBinding>inflateInternal(inflater, R.layout.item_questions_frequent, root, attachToRoot, component);
    }
    @NonNull
    public static ItemQuestionsFrequentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionsFrequentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No root and no attachment: the caller must place the returned root view itself.
        return androidx.databinding.ViewDataBinding.<ItemQuestionsFrequentBinding>inflateInternal(inflater, R.layout.item_questions_frequent, null, false, component);
    }
    @NonNull
    public static ItemQuestionsFrequentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionsFrequentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_questions_frequent layout for the cast to this type
        // to hold.
        return (ItemQuestionsFrequentBinding)bind(component, view, R.layout.item_questions_frequent);
    }
}
