/*
 * Typed handle for the item_symptom_layout layout: it holds eight views as final fields and one
 * bindable QuestionPersonalPass item. The static inflate methods build the view tree from that
 * layout, and the bind methods wrap an existing view of it. Each form without a component falls
 * back to the default binding component. A concrete subclass implements setItem and decides which
 * of the views receive the item's data.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass;

public abstract class ItemSymptomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clacontent;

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

  @NonNull
  public final TextView tviTile;

  /**
   * Item last passed to setItem; getItem returns null until one has been set.
   */
  @Bindable
  protected QuestionPersonalPass mItem;

  /**
   * The views must arrive in this parameter order, because the subclass passes them by position
   * from its bindings array. A mismatch would assign views to the wrong fields or fail a cast.
   */
  protected ItemSymptomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clacontent, ImageView imageView23, LinearLayout linearLayout8,
      LinearLayout linearLayout9, TextView textView59, TextView tviNo, TextView tviSi,
      TextView tviTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clacontent = clacontent;
    this.imageView23 = imageView23;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.textView59 = textView59;
    this.tviNo = tviNo;
    this.tviSi = tviSi;
    this.tviTile = tviTile;
  }

  /**
   * Stores the item and schedules an update of the views. ItemSymptomLayoutBindingImpl fills only
   * the image and the question text from it.
   */
  public abstract void setItem(@Nullable QuestionPersonalPass Item);

  @Nullable
  public QuestionPersonalPass getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSymptomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSymptomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSymptomLayoutBinding>inflateInternal(inflater, R.layout.item_symptom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSymptomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSymptomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is left unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemSymptomLayoutBinding>inflateInternal(inflater, R.layout.item_symptom_layout, null, false, component);
  }

  public static ItemSymptomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSymptomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding is built for item_symptom_layout, and the result is
    // cast to this type.
    return (ItemSymptomLayoutBinding)bind(component, view, R.layout.item_symptom_layout);
  }
}
