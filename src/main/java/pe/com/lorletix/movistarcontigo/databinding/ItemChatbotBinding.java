/*
 * Abstract data-binding class for the item_chatbot layout that exposes seven views of a chat row
 * and stores a bindable Conversations item. The public view fields are the only route to these
 * views, because the concrete binding writes nothing into them. getItem returns what setItem last
 * stored. The static inflate and bind methods pass the item_chatbot layout id to ViewDataBinding,
 * which chooses the concrete binding.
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
import pe.com.lorletix.movistarcontigo.entity.chatsami.Conversations;

/**
 * Base binding for R.layout.item_chatbot: one chat message, from the bot (cardChatOtherMessage)
 * or from the user (cardChatMyMessage), and the loading card.
 */
public abstract class ItemChatbotBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardChatMyMessage;
    @NonNull
    public final androidx.cardview.widget.CardView cardChatOtherMessage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout claChatSami;
    @NonNull
    public final android.widget.ImageView iviChatbot;
    @NonNull
    public final androidx.cardview.widget.CardView lottieLoading;
    @NonNull
    public final android.widget.TextView tviMessageSami;
    @NonNull
    public final android.widget.TextView tviMessageUser;

    /**
     * Only the subclass's setItem assigns it; null until then.
     */
    @Bindable
    protected Conversations mItem;

    /**
     * Stores the seven views the subclass pulls from its bindings array. All the fields are final,
     * so the views stay fixed for the binding's life.
     */
    protected ItemChatbotBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.cardview.widget.CardView cardChatMyMessage, @NonNull androidx.cardview.widget.CardView cardChatOtherMessage, @NonNull androidx.constraintlayout.widget.ConstraintLayout claChatSami, @NonNull android.widget.ImageView iviChatbot, @NonNull androidx.cardview.widget.CardView lottieLoading, @NonNull android.widget.TextView tviMessageSami, @NonNull android.widget.TextView tviMessageUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardChatMyMessage = cardChatMyMessage;
        this.cardChatOtherMessage = cardChatOtherMessage;
        this.claChatSami = claChatSami;
        this.iviChatbot = iviChatbot;
        this.lottieLoading = lottieLoading;
        this.tviMessageSami = tviMessageSami;
        this.tviMessageUser = tviMessageUser;
    }

    public abstract void setItem(@Nullable Conversations Item);

    @Nullable
    public Conversations getItem() {
        return mItem;
    }

    @NonNull
    public static ItemChatbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; attachToRoot decides whether the row is added to root or only given
        // root's layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemChatbotBinding>inflateInternal(inflater, R.layout.item_chatbot, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatbotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so the caller adds the returned root.
        return androidx.databinding.ViewDataBinding.<ItemChatbotBinding>inflateInternal(inflater, R.layout.item_chatbot, null, false, component);
    }
    @NonNull
    public static ItemChatbotBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_chatbot instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatbotBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatbotBinding)bind(component, view, R.layout.item_chatbot);
    }
}
