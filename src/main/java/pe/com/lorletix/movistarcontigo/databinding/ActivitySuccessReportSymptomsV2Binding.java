/*
 * Declares a typed holder for the views of the layout activity_success_report_symptoms_v2, plus
 * the InformationPP value bound into it. Every static inflate and bind overload ends in
 * ViewDataBinding with this class's layout resource, using the default binding component unless
 * the caller passes one. Callers get an instance from a factory, read views through the public
 * fields and push data with setItem. setItem is implemented by a subclass, which refreshes the
 * views from the item.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPP;

/**
 * The view fields are public, final and non-null, and each is assigned once in the constructor.
 * Callers can use them directly as soon as a factory returns.
 */
public abstract class ActivitySuccessReportSymptomsV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBackPersonalPass;

  @NonNull
  public final AppCompatButton btnGoPersonalPass;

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
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View include;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressBarContent;

  @NonNull
  public final RecyclerView rviIndications;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView tviTile;

  @Bindable
  protected InformationPP mItem;

  /**
   * The views must already be found in the inflated hierarchy; they are stored as given, with no
   * checks. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivitySuccessReportSymptomsV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnBackPersonalPass,
      AppCompatButton btnGoPersonalPass, Guideline gHorizontalTop, Guideline gHorizontalTop2,
      Guideline gLineVertical05, Guideline gLineVertical055, Guideline gLineVertical95,
      Guideline gLineVertical955, View include, LottieAnimationView lottieAnimationView,
      ProgressBar progressBarContent, RecyclerView rviIndications, ScrollView scrollView3,
      TextView textView47, TextView textView61, TextView tviTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackPersonalPass = btnBackPersonalPass;
    this.btnGoPersonalPass = btnGoPersonalPass;
    this.gHorizontalTop = gHorizontalTop;
    this.gHorizontalTop2 = gHorizontalTop2;
    this.gLineVertical05 = gLineVertical05;
    this.gLineVertical055 = gLineVertical055;
    this.gLineVertical95 = gLineVertical95;
    this.gLineVertical955 = gLineVertical955;
    this.include = include;
    this.lottieAnimationView = lottieAnimationView;
    this.progressBarContent = progressBarContent;
    this.rviIndications = rviIndications;
    this.scrollView3 = scrollView3;
    this.textView47 = textView47;
    this.textView61 = textView61;
    this.tviTile = tviTile;
  }

  /**
   * Null is accepted. The implementing subclass stores the value and schedules a view refresh.
   */
  public abstract void setItem(@Nullable InformationPP item);

  @Nullable
  public InformationPP getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When root is null the layout
   * is only inflated.
   */
  @NonNull
  public static ActivitySuccessReportSymptomsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessReportSymptomsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument reaches inflateInternal unchanged. The overloads without it pass the
    // default component.
    return ViewDataBinding.<ActivitySuccessReportSymptomsV2Binding>inflateInternal(inflater, R.layout.activity_success_report_symptoms_v2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to
   * the screen itself.
   */
  @NonNull
  public static ActivitySuccessReportSymptomsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessReportSymptomsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessReportSymptomsV2Binding>inflateInternal(inflater, R.layout.activity_success_report_symptoms_v2, null, false, component);
  }

  /**
   * The view must be the root of an already inflated copy of this layout.
   */
  public static ActivitySuccessReportSymptomsV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuccessReportSymptomsV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this layout, because the base bind resolves the
    // binding by this layout id.
    return (ActivitySuccessReportSymptomsV2Binding)bind(component, view, R.layout.activity_success_report_symptoms_v2);
  }
}
