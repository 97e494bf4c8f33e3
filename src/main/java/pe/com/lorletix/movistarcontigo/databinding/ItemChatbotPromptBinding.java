/*
 * Gives callers typed handles to the two views of the chatbot prompt row, plus static factories
 * that either inflate R.layout.item_chatbot_prompt or wrap a view already inflated from it. Every
 * factory ends in the library's inflateInternal or bind with that layout id, so the object
 * returned is the concrete binding the library picks for the layout. The overloads without a
 * component pass DataBindingUtil's default component.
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
 * Base binding for R.layout.item_chatbot_prompt: one prompt the user can tap.
 */
public abstract class ItemChatbotPromptBinding extends ViewDataBinding {

    /**
     * Layout root of the row; the implementation fills it from slot 0 of the mapped views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout claPrompt;
    /**
     * Nothing in the binding writes to this view, so callers set the prompt text themselves
     * through this field.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tviPrompt;

    /**
     * Only subclasses call this; _localFieldCount is how many observable fields the subclass
     * watches.
     */
    protected ItemChatbotPromptBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout claPrompt, @NonNull androidx.appcompat.widget.AppCompatTextView tviPrompt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claPrompt = claPrompt;
        this.tviPrompt = tviPrompt;
    }

    @NonNull
    public static ItemChatbotPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatbotPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemChatbotPromptBinding>inflateInternal(inflater, R.layout.item_chatbot_prompt, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatbotPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatbotPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemChatbotPromptBinding>inflateInternal(inflater, R.layout.item_chatbot_prompt, null, false, component);
    }
    @NonNull
    public static ItemChatbotPromptBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatbotPromptBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatbotPromptBinding)bind(component, view, R.layout.item_chatbot_prompt);
    }
}
