/*
 * Declares a typed holder for the views of the layout activity_success_reserver_place, together
 * with the InformationPP bound into it. Every inflate and bind overload ends in ViewDataBinding
 * with this layout resource, and the default binding component is used unless one is passed. A
 * caller obtains an instance from a factory, reaches views through the fields and supplies data
 * through setItem, which a subclass implements.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPP;

/**
 * Each view field is final and non-null and is set once in the constructor, so it stays valid for
 * the life of the binding.
 */
public abstract class ActivitySuccessReserverPlaceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBackPersonalPass;

  @NonNull
  public final AppCompatButton btnGoMYReserver;

  @NonNull
  public final Guideline gHorizontalTop;

  @NonNull
  public final Guideline gHorizontalTop2;

  @NonNull
  public final Guideline gLineVertical05;

  @NonNull
  public final Guideline gLineVertical055;

  @NonNull
  public final Guideline gLineVertical95;

  @NonNull
  public final Guideline gLineVertical955;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View include;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView tviDescription;

  @NonNull
  public final TextView tviTile;

  @Bindable
  protected InformationPP mItem;

  /**
   * The views are stored exactly as passed, so they must come from an inflation of this layout.
   * _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ActivitySuccessReserverPlaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnBackPersonalPass,
      AppCompatButton btnGoMYReserver, Guideline gHorizontalTop, Guideline gHorizontalTop2,
      Guideline gLineVertical05, Guideline gLineVertical055, Guideline gLineVertical95,
      Guideline gLineVertical955, View include, LottieAnimationView lottieAnimationView,
      ScrollView scrollView3, TextView textView61, TextView tviDescription, TextView tviTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackPersonalPass = btnBackPersonalPass;
    this.btnGoMYReserver = btnGoMYReserver;
    this.gHorizontalTop = gHorizontalTop;
    this.gHorizontalTop2 = gHorizontalTop2;
    this.gLineVertical05 = gLineVertical05;
    this.gLineVertical055 = gLineVertical055;
    this.gLineVertical95 = gLineVertical95;
    this.gLineVertical955 = gLineVertical955;
    this.include = include;
    this.lottieAnimationView = lottieAnimationView;
    this.scrollView3 = scrollView3;
    this.textView61 = textView61;
    this.tviDescription = tviDescription;
    this.tviTile = tviTile;
  }

  /**
   * Accepts null. The subclass records the value and queues a refresh of the views that depend on
   * it.
   */
  public abstract void setItem(@Nullable InformationPP item);

  @Nullable
  public InformationPP getItem() {
    return mItem;
  }

  /**
   * Uses the default component. root supplies the parent and is added to only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivitySuccessReserverPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessReserverPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessReserverPlaceBinding>inflateInternal(inflater, R.layout.activity_success_reserver_place, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is not attached anywhere until the caller adds
   * it.
   */
  @NonNull
  public static ActivitySuccessReserverPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessReserverPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessReserverPlaceBinding>inflateInternal(inflater, R.layout.activity_success_reserver_place, null, false, component);
  }

  /**
   * Expects the root view of an existing inflation of this layout.
   */
  public static ActivitySuccessReserverPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuccessReserverPlaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view's layout matching this class's layout id, which the base bind
    // uses to pick the binding.
    return (ActivitySuccessReserverPlaceBinding)bind(component, view, R.layout.activity_success_reserver_place);
  }
}
