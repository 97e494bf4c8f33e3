/*
 * Abstract binding for the activity_detail_approve_vacation layout: it exposes the layout's views
 * as public final fields and holds one bindable VacationRequestSources item. The static inflate
 * and bind factories all pass this layout's id to ViewDataBinding, which returns the binding for
 * the inflated views. The constructor only receives views already located by the concrete
 * subclass. setItem is left abstract so that subclass can mark the item dirty and refresh the
 * texts.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources;

public abstract class ActivityDetailApproveVacationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnApprove;

  @NonNull
  public final AppCompatButton btnReject;

  @NonNull
  public final View include6;

  @NonNull
  public final ScrollView scrollView7;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView tviDataStart;

  @NonNull
  public final TextView tviDateEnd;

  @NonNull
  public final TextView tviDateRequest;

  @NonNull
  public final RelativeLayout vLoading;

  @NonNull
  public final LottieAnimationView vLoadingAnimation;

  @NonNull
  public final View view46;

  @NonNull
  public final View viewLinear;

  @NonNull
  public final View viewLinear3;

  /**
   * Bound variable returned by getItem; only the subclass's setItem writes it, and it may be null.
   */
  @Bindable
  protected VacationRequestSources mItem;

  /**
   * Stores each view already looked up and cast by the subclass; _localFieldCount tells
   * ViewDataBinding how many observable fields it must track.
   */
  protected ActivityDetailApproveVacationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnApprove, AppCompatButton btnReject, View include6,
      ScrollView scrollView7, TextView textView100, TextView textView101, TextView textView108,
      TextView textView110, TextView textView114, TextView textView115, TextView textView92,
      TextView tviDataStart, TextView tviDateEnd, TextView tviDateRequest,
      RelativeLayout vLoading, LottieAnimationView vLoadingAnimation, View view46,
      View viewLinear, View viewLinear3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.include6 = include6;
    this.scrollView7 = scrollView7;
    this.textView100 = textView100;
    this.textView101 = textView101;
    this.textView108 = textView108;
    this.textView110 = textView110;
    this.textView114 = textView114;
    this.textView115 = textView115;
    this.textView92 = textView92;
    this.tviDataStart = tviDataStart;
    this.tviDateEnd = tviDateEnd;
    this.tviDateRequest = tviDateRequest;
    this.vLoading = vLoading;
    this.vLoadingAnimation = vLoadingAnimation;
    this.view46 = view46;
    this.viewLinear = viewLinear;
    this.viewLinear3 = viewLinear3;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind of the bound texts; a null
   * item is accepted.
   */
  public abstract void setItem(@Nullable VacationRequestSources Item);

  @Nullable
  public VacationRequestSources getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component, and the layout is inflated with no parent and not attached
   * to one.
   */
  @NonNull
  public static ActivityDetailApproveVacationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false to inflateInternal, which inflates
   * R.layout.activity_detail_approve_vacation and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailApproveVacationBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityDetailApproveVacationBinding>inflateInternal(inflater, R.layout.activity_detail_approve_vacation, null, false, component);
  }

  /**
   * Same as the single-argument form but lets the caller supply a parent; with attachToRoot true
   * the inflated view is added to root.
   */
  @NonNull
  public static ActivityDetailApproveVacationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the caller's parent, attach flag and component to inflateInternal with this layout's
   * id.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailApproveVacationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ActivityDetailApproveVacationBinding>inflateInternal(inflater, R.layout.activity_detail_approve_vacation, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default binding component.
   */
  public static ActivityDetailApproveVacationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind looks up the binding by layout id, so the cast holds only when the view
   * came from activity_detail_approve_vacation.
   */
  @Deprecated
  public static ActivityDetailApproveVacationBinding bind(@NonNull View view, Object component) {
    return (ActivityDetailApproveVacationBinding)bind(component, view, R.layout.activity_detail_approve_vacation);
  }
}
