/*
 * Typed handle for the item_topic_qualification_sami layout: it exposes the root ConstraintLayout
 * and a TextView and holds one bindable QualificationItems item. The views and constructor have
 * the same shape as the subtopics binding; only the item type differs. The inflate and bind
 * methods create or wrap an instance for this layout and fall back to the default binding
 * component when none is given. The subclass implements setItem to write the item's text into the
 * TextView.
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
import pe.com.lorletix.movistarcontigo.entity.chatsami.QualificationItems;

public abstract class ItemTopicQualificationSamiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout claContentAttachment;

  @NonNull
  public final TextView tviAttachments;

  /**
   * Holds the last value given to setItem and is returned by getItem; it is null before the first
   * call.
   */
  @Bindable
  protected QualificationItems mItem;

  protected ItemTopicQualificationSamiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout claContentAttachment, TextView tviAttachments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claContentAttachment = claContentAttachment;
    this.tviAttachments = tviAttachments;
  }

  /**
   * Implementations store the item, flag it dirty and request a rebind rather than updating the
   * view at once.
   */
  public abstract void setItem(@Nullable QualificationItems Item);

  @Nullable
  public QualificationItems getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTopicQualificationSamiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicQualificationSamiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicQualificationSamiBinding>inflateInternal(inflater, R.layout.item_topic_qualification_sami, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicQualificationSamiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicQualificationSamiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemTopicQualificationSamiBinding>inflateInternal(inflater, R.layout.item_topic_qualification_sami, null, false, component);
  }

  public static ItemTopicQualificationSamiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicQualificationSamiBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTopicQualificationSamiBinding)bind(component, view, R.layout.item_topic_qualification_sami);
  }
}
