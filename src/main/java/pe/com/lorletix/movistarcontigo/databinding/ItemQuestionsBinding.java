/*
 * Gives typed access to the item_questions layout: a title TextView, an arrow ImageView and a
 * RecyclerView for answers, plus one bound Questions variable. inflate builds the layout and bind
 * wraps a view already inflated from it. Both go through ViewDataBinding, using DataBindingUtil's
 * default component when the caller gives none. A concrete subclass implements setItem, and
 * getItem reads the value it stored in mItem.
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
import pe.com.lorletix.movistarcontigo.entity.embassador.Questions;

/**
 * Base binding for R.layout.item_questions: a question, its arrow and its folded list of answers.
 */
public abstract class ItemQuestionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iviArrow;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rviAnswer;
    @NonNull
    public final android.widget.TextView tviTitle;

    @Bindable
    protected Questions mItem;

    protected ItemQuestionsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.ImageView iviArrow, @NonNull androidx.recyclerview.widget.RecyclerView rviAnswer, @NonNull android.widget.TextView tviTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iviArrow = iviArrow;
        this.rviAnswer = rviAnswer;
        this.tviTitle = tviTitle;
    }

    public abstract void setItem(@Nullable Questions Item);

    @Nullable
    public Questions getItem() {
        return mItem;
    }

    @NonNull
    public static ItemQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot has no effect and the view is returned detached.
        return androidx.databinding.ViewDataBinding.<ItemQuestionsBinding>inflateInternal(inflater, R.layout.item_questions, root, attachToRoot, component);
    }
    @NonNull
    public static ItemQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout params from a future parent are not applied here.
        return androidx.databinding.ViewDataBinding.<ItemQuestionsBinding>inflateInternal(inflater, R.layout.item_questions, null, false, component);
    }
    @NonNull
    public static ItemQuestionsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_questions layout, or the lookup for this
        // layout id cannot yield this binding type.
        return (ItemQuestionsBinding)bind(component, view, R.layout.item_questions);
    }
}
