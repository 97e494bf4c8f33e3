/*
 * Binds one dashboard tile layout, item_box_dashboard, to an ItemBoxDashBoard value. The public
 * final fields hold the tile's container, two images and a text view, and mItem holds the bound
 * value that getItem returns. The static inflate overloads build a binding from the layout, and
 * the bind overloads wrap one around an existing view. Each overload without a component argument
 * passes DataBindingUtil's default component to the deprecated one that takes it, and the concrete
 * subclass implements setItem, which pushes the value into the views.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.ItemBoxDashBoard;

public abstract class ItemBoxDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout claContentBox;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView textView45;

  /**
   * Written by the subclass's setItem and read by getItem; null until a value has been set.
   */
  @Bindable
  protected ItemBoxDashBoard mItem;

  /**
   * The views arrive already located in the inflated hierarchy and are stored once; the field
   * count goes straight to ViewDataBinding unchanged.
   */
  protected ItemBoxDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout claContentBox, ImageView imageView19, ImageView imageView20,
      TextView textView45) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claContentBox = claContentBox;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.textView45 = textView45;
  }

  /**
   * Implementations store the value in mItem, since getItem reads only that field.
   */
  public abstract void setItem(@Nullable ItemBoxDashBoard Item);

  @Nullable
  public ItemBoxDashBoard getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBoxDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with it false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoxDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBoxDashboardBinding>inflateInternal(inflater, R.layout.item_box_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBoxDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoxDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ItemBoxDashboardBinding>inflateInternal(inflater, R.layout.item_box_dashboard, null, false, component);
  }

  public static ItemBoxDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBoxDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_box_dashboard instead of inflating a new one.
    return (ItemBoxDashboardBinding)bind(component, view, R.layout.item_box_dashboard);
  }
}
