/*
 * Typed handle for the item_symptom_v2_layout layout: it holds six views as final fields, two of
 * them LinearLayouts. It declares no bindable variable, so data reaches these views only through
 * code that sets them directly through these fields. The static inflate methods build the view
 * tree from the layout resource, and the bind methods wrap an existing view. The forms without a
 * component pass the default binding component.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;

public abstract class ItemSymptomV2LayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView tviNo;

  @NonNull
  public final TextView tviSi;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding. The views must arrive in this
   * order for each field to get the right one.
   */
  protected ItemSymptomV2LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView23, LinearLayout linearLayout8, LinearLayout linearLayout9,
      TextView textView59, TextView tviNo, TextView tviSi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView23 = imageView23;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.textView59 = textView59;
    this.tviNo = tviNo;
    this.tviSi = tviSi;
  }

  @NonNull
  public static ItemSymptomV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the new root
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSymptomV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSymptomV2LayoutBinding>inflateInternal(inflater, R.layout.item_symptom_v2_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSymptomV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSymptomV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the root detached and with no parent layout parameters.
    return ViewDataBinding.<ItemSymptomV2LayoutBinding>inflateInternal(inflater, R.layout.item_symptom_v2_layout, null, false, component);
  }

  public static ItemSymptomV2LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSymptomV2LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSymptomV2LayoutBinding)bind(component, view, R.layout.item_symptom_v2_layout);
  }
}
