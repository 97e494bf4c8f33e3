/*
 * Binds one calendar day layout, item_calendar_retorno, to a ReservationCalendar value. The public
 * final fields expose the day's number and name text views, an image, a button, and groups of
 * LinearLayouts and TextViews with Manana, Tarde and Full suffixes. The concrete subclass hands
 * all of these in, and mItem keeps the bound value. The static inflate overloads create a binding
 * from the layout and the bind overloads attach one to an existing view; each short form passes
 * DataBindingUtil's default component to its deprecated long form.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.ReservationCalendar;

public abstract class ItemCalendarRetornoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivar;

  @NonNull
  public final ConstraintLayout cclCalendar;

  @NonNull
  public final ImageView imgPuntoAzulDia;

  /**
   * The layout's root view, taken from slot 0 by the subclass.
   */
  @NonNull
  public final LinearLayout llaDias;

  @NonNull
  public final TextView tviCampoTorreFull;

  @NonNull
  public final TextView tviCampoTorreManana;

  @NonNull
  public final TextView tviCampoTorreTarde;

  @NonNull
  public final TextView tviNombreDia;

  /**
   * The only view whose text the subclass sets, using the first two characters of the item's
   * rdate.
   */
  @NonNull
  public final TextView tviNumeroDia;

  @NonNull
  public final TextView tviPisoManana;

  @NonNull
  public final TextView tviPisoTFull;

  @NonNull
  public final TextView tviPisoTarde;

  @NonNull
  public final ConstraintLayout vwDiaNumero;

  @NonNull
  public final LinearLayout vwReservaFull;

  @NonNull
  public final LinearLayout vwReservaManana;

  @NonNull
  public final LinearLayout vwReservaTarde;

  @NonNull
  public final LinearLayout vwTurnoManana;

  @NonNull
  public final LinearLayout vwTurnoTarde;

  /**
   * Set by setItem and returned by getItem; null means no day is bound.
   */
  @Bindable
  protected ReservationCalendar mItem;

  /**
   * The parameters are positional, so the subclass must pass the views in exactly this order.
   * Swapping two views of the same type would still compile but would bind the wrong views.
   */
  protected ItemCalendarRetornoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnActivar, ConstraintLayout cclCalendar, ImageView imgPuntoAzulDia,
      LinearLayout llaDias, TextView tviCampoTorreFull, TextView tviCampoTorreManana,
      TextView tviCampoTorreTarde, TextView tviNombreDia, TextView tviNumeroDia,
      TextView tviPisoManana, TextView tviPisoTFull, TextView tviPisoTarde,
      ConstraintLayout vwDiaNumero, LinearLayout vwReservaFull, LinearLayout vwReservaManana,
      LinearLayout vwReservaTarde, LinearLayout vwTurnoManana, LinearLayout vwTurnoTarde) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivar = btnActivar;
    this.cclCalendar = cclCalendar;
    this.imgPuntoAzulDia = imgPuntoAzulDia;
    this.llaDias = llaDias;
    this.tviCampoTorreFull = tviCampoTorreFull;
    this.tviCampoTorreManana = tviCampoTorreManana;
    this.tviCampoTorreTarde = tviCampoTorreTarde;
    this.tviNombreDia = tviNombreDia;
    this.tviNumeroDia = tviNumeroDia;
    this.tviPisoManana = tviPisoManana;
    this.tviPisoTFull = tviPisoTFull;
    this.tviPisoTarde = tviPisoTarde;
    this.vwDiaNumero = vwDiaNumero;
    this.vwReservaFull = vwReservaFull;
    this.vwReservaManana = vwReservaManana;
    this.vwReservaTarde = vwReservaTarde;
    this.vwTurnoManana = vwTurnoManana;
    this.vwTurnoTarde = vwTurnoTarde;
  }

  /**
   * Implementations assign mItem, because getItem reads only that field.
   */
  public abstract void setItem(@Nullable ReservationCalendar Item);

  @Nullable
  public ReservationCalendar getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCalendarRetornoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view joins root; with it false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarRetornoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarRetornoBinding>inflateInternal(inflater, R.layout.item_calendar_retorno, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarRetornoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarRetornoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must place the returned view itself.
    return ViewDataBinding.<ItemCalendarRetornoBinding>inflateInternal(inflater, R.layout.item_calendar_retorno, null, false, component);
  }

  public static ItemCalendarRetornoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarRetornoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from item_calendar_retorno instead of inflating a new one.
    return (ItemCalendarRetornoBinding)bind(component, view, R.layout.item_calendar_retorno);
  }
}
