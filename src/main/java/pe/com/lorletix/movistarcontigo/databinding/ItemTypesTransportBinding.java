/*
 * Typed handle for the item_types_transport layout: it exposes a single ImageView and holds one
 * bindable LocationSede item. The static inflate methods build the view from that layout resource,
 * and the bind methods wrap a view that is already inflated. Each form passes the default binding
 * component when none is given. A concrete subclass implements setItem to store the item and
 * update the view.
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
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.LocationSede;

public abstract class ItemTypesTransportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iviIconTransport;

  /**
   * Last item given to setItem; getItem returns it, or null before any item is set.
   */
  @Bindable
  protected LocationSede mItem;

  protected ItemTypesTransportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iviIconTransport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iviIconTransport = iviIconTransport;
  }

  public abstract void setItem(@Nullable LocationSede Item);

  @Nullable
  public LocationSede getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTypesTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only lends layout parameters; with true the new root is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypesTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTypesTransportBinding>inflateInternal(inflater, R.layout.item_types_transport, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTypesTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTypesTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and without parent layout parameters.
    return ViewDataBinding.<ItemTypesTransportBinding>inflateInternal(inflater, R.layout.item_types_transport, null, false, component);
  }

  public static ItemTypesTransportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTypesTransportBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding built matches item_types_transport, and the result is
    // cast to this type.
    return (ItemTypesTransportBinding)bind(component, view, R.layout.item_types_transport);
  }
}
