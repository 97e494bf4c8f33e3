/*
 * Abstract binding for the activity_success_report_symptoms layout: it exposes the buttons,
 * guidelines, RecyclerView, animation and text views as public final fields and holds one bindable
 * InformationPP item. The static inflate and bind factories pass this layout's id to
 * ViewDataBinding, which returns the binding for the inflated views. The concrete subclass passes
 * located views to the constructor and implements setItem to refresh the texts.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPP;

public abstract class ActivitySuccessReportSymptomsBinding extends ViewDataBinding {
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

  @NonNull
  public final View include;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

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

  /**
   * Current bound item, returned by getItem and written by the subclass's setItem; it may be null.
   */
  @Bindable
  protected InformationPP mItem;

  /**
   * Stores views located by the subclass; _localFieldCount tells ViewDataBinding how many
   * observable fields it must track.
   */
  protected ActivitySuccessReportSymptomsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnBackPersonalPass,
      AppCompatButton btnGoPersonalPass, Guideline gHorizontalTop, Guideline gHorizontalTop2,
      Guideline gLineVertical05, Guideline gLineVertical055, Guideline gLineVertical95,
      Guideline gLineVertical955, View include, LottieAnimationView lottieAnimationView,
      RecyclerView rviIndications, ScrollView scrollView3, TextView textView47,
      TextView textView61, TextView tviTile) {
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
    this.rviIndications = rviIndications;
    this.scrollView3 = scrollView3;
    this.textView47 = textView47;
    this.textView61 = textView61;
    this.tviTile = tviTile;
  }

  /**
   * Implementations record the item, mark it dirty and schedule a rebind of the title, description
   * and indication texts; a null item is accepted.
   */
  public abstract void setItem(@Nullable InformationPP Item);

  @Nullable
  public InformationPP getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component, with no parent container.
   */
  @NonNull
  public static ActivitySuccessReportSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal gets a null parent and attachToRoot false, so the returned root is not added
   * to any view group.
   */
  @NonNull
  @Deprecated
  public static ActivitySuccessReportSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivitySuccessReportSymptomsBinding>inflateInternal(inflater, R.layout.activity_success_report_symptoms, null, false, component);
  }

  /**
   * Lets the caller provide a parent for layout params and choose whether the inflated view is
   * attached to it.
   */
  @NonNull
  public static ActivitySuccessReportSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the caller's parent, attach flag and component to inflateInternal with this layout's
   * id.
   */
  @NonNull
  @Deprecated
  public static ActivitySuccessReportSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySuccessReportSymptomsBinding>inflateInternal(inflater, R.layout.activity_success_report_symptoms, root, attachToRoot, component);
  }

  /**
   * Binds an existing view inflated from this layout, using the default component.
   */
  public static ActivitySuccessReportSymptomsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind resolves the binding by layout id, so the cast holds only when the view
   * was inflated from activity_success_report_symptoms.
   */
  @Deprecated
  public static ActivitySuccessReportSymptomsBinding bind(@NonNull View view, Object component) {
    return (ActivitySuccessReportSymptomsBinding)bind(component, view, R.layout.activity_success_report_symptoms);
  }
}
