/*
 * Typed handle for the item_subtopics_sami layout: it exposes the root ConstraintLayout and a
 * TextView as final fields and holds one bindable SubTopics item. The static inflate methods build
 * the view tree from that layout, and the bind methods wrap a view that already exists. Each form
 * that takes no component passes the default binding component. A concrete subclass implements
 * setItem to push the item into the views.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.chatsami.SubTopics;

public abstract class ItemSubtopicsSamiBinding extends ViewDataBinding {
  /**
   * Root view of the layout, assigned once in the constructor.
   */
  @NonNull
  public final ConstraintLayout claContentAttachment;

  @NonNull
  public final TextView tviAttachments;

  /**
   * Last value handed to setItem; it stays null until one is set and is read back by getItem.
   */
  @Bindable
  protected SubTopics mItem;

  protected ItemSubtopicsSamiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout claContentAttachment, TextView tviAttachments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claContentAttachment = claContentAttachment;
    this.tviAttachments = tviAttachments;
  }

  /**
   * The concrete binding stores the item and schedules a refresh of the bound text instead of
   * writing the view at once.
   */
  public abstract void setItem(@Nullable SubTopics Item);

  @Nullable
  public SubTopics getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSubtopicsSamiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtopicsSamiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubtopicsSamiBinding>inflateInternal(inflater, R.layout.item_subtopics_sami, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubtopicsSamiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtopicsSamiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubtopicsSamiBinding>inflateInternal(inflater, R.layout.item_subtopics_sami, null, false, component);
  }

  public static ItemSubtopicsSamiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubtopicsSamiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubtopicsSamiBinding)bind(component, view, R.layout.item_subtopics_sami);
  }
}
