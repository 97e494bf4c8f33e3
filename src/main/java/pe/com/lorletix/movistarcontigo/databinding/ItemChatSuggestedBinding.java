/*
 * Abstract data-binding class for the item_chat_suggested layout, exposing the RecyclerView
 * rviActions and storing a bindable Suggested item. The item is set through the subclass's setItem
 * and read back with getItem. Nothing in these classes fills rviActions from it. The static
 * inflate and bind methods pass the item_chat_suggested layout id to ViewDataBinding, which builds
 * the concrete binding.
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
import pe.com.lorletix.movistarcontigo.entity.chatsami.Suggested;

/**
 * Base binding for R.layout.item_chat_suggested: the row of suggested actions.
 */
public abstract class ItemChatSuggestedBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and final; the bindings here give this list no adapter or data.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rviActions;

    /**
     * Only written by setItem; kept so getItem can return it.
     */
    @Bindable
    protected Suggested mItem;

    protected ItemChatSuggestedBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView rviActions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rviActions = rviActions;
    }

    public abstract void setItem(@Nullable Suggested Item);

    @Nullable
    public Suggested getItem() {
        return mItem;
    }

    @NonNull
    public static ItemChatSuggestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; attachToRoot decides whether the new view is added to root or only
        // given root's layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatSuggestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemChatSuggestedBinding>inflateInternal(inflater, R.layout.item_chat_suggested, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChatSuggestedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatSuggestedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned view.
        return androidx.databinding.ViewDataBinding.<ItemChatSuggestedBinding>inflateInternal(inflater, R.layout.item_chat_suggested, null, false, component);
    }
    @NonNull
    public static ItemChatSuggestedBinding bind(@NonNull View view) {
        // Binds an already inflated item_chat_suggested view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemChatSuggestedBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemChatSuggestedBinding)bind(component, view, R.layout.item_chat_suggested);
    }
}
