package pe.com.lorletix.movistarcontigo.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.com.lorletix.movistarcontigo.R;

/**
 * Binding for the item_date_office layout, holding its views and the bound item.
 */
public abstract class ItemDateOfficeBinding extends androidx.databinding.ViewDataBinding {

    // region Fields
    // The variables.
    @androidx.databinding.Bindable protected pe.com.lorletix.movistarcontigo.entity.reservePlace.SchedulesOffice mItem;

    // endregion Fields
    // region Constructors
    /**
     * Only subclasses call this constructor.
     * @param _bindingComponent The binding component used for this binding.
     * @param _root The root view of the layout.
     * @param _localFieldCount The number of observed local fields.
     * @param appCompatImageView Binding of `appCompatImageView` to the View in the layout.
     * @param cviContent Binding of `cviContent` to the View in the layout.
     * @param iviMoreInfo Binding of `iviMoreInfo` to the View in the layout.
     * @param textView84 Binding of `textView84` to the View in the layout.
     * @param tviAnoEnd Binding of `tviAnoEnd` to the View in the layout.
     * @param tviAnoStart Binding of `tviAnoStart` to the View in the layout.
     * @param tviDayEnd Binding of `tviDayEnd` to the View in the layout.
     * @param tviDayStart Binding of `tviDayStart` to the View in the layout.
     * @param tviMothEnd Binding of `tviMothEnd` to the View in the layout.
     * @param tviMothStart Binding of `tviMothStart` to the View in the layout.
     * @param view39 Binding of `view39` to the View in the layout.
     */
    protected ItemDateOfficeBinding(@NonNull java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView appCompatImageView
        , @NonNull androidx.cardview.widget.CardView cviContent
        , @NonNull android.widget.ImageView iviMoreInfo
        , @NonNull android.widget.TextView textView84
        , @NonNull android.widget.TextView tviAnoEnd
        , @NonNull android.widget.TextView tviAnoStart
        , @NonNull android.widget.TextView tviDayEnd
        , @NonNull android.widget.TextView tviDayStart
        , @NonNull android.widget.TextView tviMothEnd
        , @NonNull android.widget.TextView tviMothStart
        , @NonNull android.view.View view39
    ) {
        // _localFieldCount is passed to the base class. ItemDateOfficeBindingImpl passes 0 because
        // it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView = appCompatImageView;
        this.cviContent = cviContent;
        this.iviMoreInfo = iviMoreInfo;
        this.textView84 = textView84;
        this.tviAnoEnd = tviAnoEnd;
        this.tviAnoStart = tviAnoStart;
        this.tviDayEnd = tviDayEnd;
        this.tviDayStart = tviDayStart;
        this.tviMothEnd = tviMothEnd;
        this.tviMothStart = tviMothStart;
        this.view39 = view39;
    }
    // endregion Constructors
    // region Getter Methods
    @Nullable
    public pe.com.lorletix.movistarcontigo.entity.reservePlace.SchedulesOffice getItem() { return this.mItem; }
    // endregion Getter Methods
    // region Instantiation Boilerplate
    @NonNull
    public static ItemDateOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component set on DataBindingUtil as the default, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings(value = "unchecked")
    @NonNull
    public static ItemDateOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
                boolean attachToRoot, @Nullable java.lang.Object _bindingComponent) {
        // The cast holds only while R.layout.item_date_office is bound to this class. If the
        // layout is renamed or its binding type changes, the cast throws.
        return (ItemDateOfficeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_date_office, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ItemDateOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The caller adds the returned root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings(value = "unchecked")
    @NonNull
    public static ItemDateOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object _bindingComponent) {
        // With a null parent, LayoutInflater cannot apply the root's layout_ attributes. The
        // parent overloads keep them.
        return (ItemDateOfficeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_date_office, null, false, _bindingComponent);
    }
    @Nullable
    public static ItemDateOfficeBinding bind(@NonNull android.view.View view) {
        // Binds views already inflated from item_date_office instead of inflating new ones.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings(value = "unchecked")
    @Nullable
    public static ItemDateOfficeBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object _bindingComponent) {
        // The view must be the root of an item_date_office layout, or the cast to this type fails.
        return (ItemDateOfficeBinding)bind(_bindingComponent, view, R.layout.item_date_office);
    }
    // endregion Instantiation Boilerplate
    // region Property Setters
    public abstract void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.reservePlace.SchedulesOffice Item);
    // endregion Property Setters
    // region Fields
    // region Views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;
    /**
     * Each view field is final and set once in the constructor. The ImplÂ passes them in from
     * fixed slots of the bindings array.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cviContent;
    @NonNull
    public final android.widget.ImageView iviMoreInfo;
    @NonNull
    public final android.widget.TextView textView84;
    @NonNull
    public final android.widget.TextView tviAnoEnd;
    @NonNull
    public final android.widget.TextView tviAnoStart;
    @NonNull
    public final android.widget.TextView tviDayEnd;
    @NonNull
    public final android.widget.TextView tviDayStart;
    @NonNull
    public final android.widget.TextView tviMothEnd;
    @NonNull
    public final android.widget.TextView tviMothStart;
    @NonNull
    public final android.view.View view39;
    // endregion Views
    // endregion Fields
}
