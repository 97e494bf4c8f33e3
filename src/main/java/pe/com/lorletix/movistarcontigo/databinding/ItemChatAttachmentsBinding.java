/*
 * Binds a chat attachment row, item_chat_attachments, to an Attachments value. The public final
 * fields expose two CardViews, a container, an image, a Lottie animation view, a RecyclerView and
 * a text view, and mItem holds the bound value for getItem. The static inflate and bind overloads
 * create or wrap a binding for that layout. Short overloads pass DataBindingUtil's default
 * component to the deprecated long forms, and setItem is abstract, so a concrete subclass decides
 * which views the item feeds.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.chatsami.Attachments;

public abstract class ItemChatAttachmentsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardChatOtherMessage2;

  @NonNull
  public final ConstraintLayout claOtherMessage2;

  @NonNull
  public final ImageView iviChatbot2;

  /**
   * lottieLoading2 is typed CardView, and lottieLoadinga2 is the LottieAnimationView; rely on the
   * declared types, not the names.
   */
  @NonNull
  public final CardView lottieLoading2;

  @NonNull
  public final LottieAnimationView lottieLoadinga2;

  /**
   * This class does not give the RecyclerView an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rviAttachment;

  @NonNull
  public final TextView tviMessageSami2;

  /**
   * Returned by getItem; it stays null until an implementation of setItem assigns it.
   */
  @Bindable
  protected Attachments mItem;

  /**
   * The parameters are positional, so the subclass must pass the views in this order. Views of the
   * same type, such as the two CardViews, can be swapped without a compile error.
   */
  protected ItemChatAttachmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardChatOtherMessage2, ConstraintLayout claOtherMessage2, ImageView iviChatbot2,
      CardView lottieLoading2, LottieAnimationView lottieLoadinga2, RecyclerView rviAttachment,
      TextView tviMessageSami2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardChatOtherMessage2 = cardChatOtherMessage2;
    this.claOtherMessage2 = claOtherMessage2;
    this.iviChatbot2 = iviChatbot2;
    this.lottieLoading2 = lottieLoading2;
    this.lottieLoadinga2 = lottieLoadinga2;
    this.rviAttachment = rviAttachment;
    this.tviMessageSami2 = tviMessageSami2;
  }

  /**
   * getItem reads mItem directly, so an implementation that does not assign mItem leaves getItem
   * returning the earlier value.
   */
  public abstract void setItem(@Nullable Attachments Item);

  @Nullable
  public Attachments getItem() {
    return mItem;
  }

  @NonNull
  public static ItemChatAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with it false root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatAttachmentsBinding>inflateInternal(inflater, R.layout.item_chat_attachments, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned view, for example from
    // an adapter.
    return ViewDataBinding.<ItemChatAttachmentsBinding>inflateInternal(inflater, R.layout.item_chat_attachments, null, false, component);
  }

  public static ItemChatAttachmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatAttachmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_chat_attachments rather than inflating a new one.
    return (ItemChatAttachmentsBinding)bind(component, view, R.layout.item_chat_attachments);
  }
}
