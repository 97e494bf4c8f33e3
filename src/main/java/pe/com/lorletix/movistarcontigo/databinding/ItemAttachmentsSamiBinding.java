/*
 * Typed handle for one chat-action row: it exposes the root ConstraintLayout claContentAttachment
 * and the text view tviAttachments. It also holds an ActionsChat item whose title the subclass
 * writes into tviAttachments. The inflate and bind overloads supply the default component when
 * none is passed and end in inflateInternal or bind with R.layout.item_attachments_sami. The item
 * changes only through the abstract setItem, which lets the subclass mark it dirty and schedule a
 * rebind.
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
import pe.com.lorletix.movistarcontigo.entity.chatsami.ActionsChat;

/**
 * Base binding for R.layout.item_attachments_sami: one action of a chat message.
 */
public abstract class ItemAttachmentsSamiBinding extends ViewDataBinding {

    /**
     * This is the root of the layout, so it is the same view as getRoot().
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout claContentAttachment;
    /**
     * Bound to the item's title, so text set here directly is replaced on the next binding pass
     * that has the item bit or the invalidate-all bit set.
     */
    @NonNull
    public final android.widget.TextView tviAttachments;

    /**
     * Null until setItem runs; getItem returns it unchanged.
     */
    @Bindable
    protected ActionsChat mItem;

    protected ItemAttachmentsSamiBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout claContentAttachment, @NonNull android.widget.TextView tviAttachments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claContentAttachment = claContentAttachment;
        this.tviAttachments = tviAttachments;
    }

    /**
     * Null is accepted, and it leaves tviAttachments with null text on the next pass.
     */
    public abstract void setItem(@Nullable ActionsChat Item);

    @Nullable
    public ActionsChat getItem() {
        return mItem;
    }

    @NonNull
    public static ItemAttachmentsSamiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAttachmentsSamiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; it supplies layout parameters and, if attachToRoot is true, also
        // becomes the parent.
        return androidx.databinding.ViewDataBinding.<ItemAttachmentsSamiBinding>inflateInternal(inflater, R.layout.item_attachments_sami, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAttachmentsSamiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAttachmentsSamiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemAttachmentsSamiBinding>inflateInternal(inflater, R.layout.item_attachments_sami, null, false, component);
    }
    @NonNull
    public static ItemAttachmentsSamiBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAttachmentsSamiBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an item_attachments_sami layout.
        return (ItemAttachmentsSamiBinding)bind(component, view, R.layout.item_attachments_sami);
    }
}
