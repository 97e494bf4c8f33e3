/*
 * Binds the top chat box layout, item_box_top_chat, to a BoxTopChat value. imageView21 is the only
 * view exposed as a field, and mItem keeps the bound value for getItem. The static inflate and
 * bind overloads create or wrap a binding for that layout. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms, and the concrete subclass
 * implements setItem.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.BoxTopChat;

public abstract class ItemBoxTopChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView21;

  /**
   * Holds the last value passed to setItem and stays null until one is set.
   */
  @Bindable
  protected BoxTopChat mItem;

  /**
   * imageView21 is the only view the subclass passes up to this class.
   */
  protected ItemBoxTopChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView21 = imageView21;
  }

  public abstract void setItem(@Nullable BoxTopChat Item);

  @Nullable
  public BoxTopChat getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBoxTopChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with it false root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoxTopChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBoxTopChatBinding>inflateInternal(inflater, R.layout.item_box_top_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBoxTopChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoxTopChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemBoxTopChatBinding>inflateInternal(inflater, R.layout.item_box_top_chat, null, false, component);
  }

  public static ItemBoxTopChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBoxTopChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_box_top_chat rather than inflating a new one.
    return (ItemBoxTopChatBinding)bind(component, view, R.layout.item_box_top_chat);
  }
}
