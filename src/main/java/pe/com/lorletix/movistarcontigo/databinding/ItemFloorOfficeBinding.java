package pe.com.lorletix.movistarcontigo.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.com.lorletix.movistarcontigo.R;

/**
 * Binding for the item_floor_office layout, holding its views and the bound item.
 */
public abstract class ItemFloorOfficeBinding extends androidx.databinding.ViewDataBinding {

    // region Fields
    // The variables.
    @androidx.databinding.Bindable protected pe.com.lorletix.movistarcontigo.entity.reservePlace.ZonesOffice mItem;

    // endregion Fields
    // region Constructors
    /**
     * Only subclasses call this constructor.
     * @param _bindingComponent The binding component used for this binding.
     * @param _root The root view of the layout.
     * @param _localFieldCount The number of observed local fields.
     * @param cviContent Binding of `cviContent` to the View in the layout.
     * @param textView79 Binding of `textView79` to the View in the layout.
     * @param view39 Binding of `view39` to the View in the layout.
     */
    protected ItemFloorOfficeBinding(@NonNull java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
        , @NonNull androidx.cardview.widget.CardView cviContent
        , @NonNull android.widget.TextView textView79
        , @NonNull android.view.View view39
    ) {
        // _localFieldCount is passed up to the base class. ItemFloorOfficeBindingImpl gives 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cviContent = cviContent;
        this.textView79 = textView79;
        this.view39 = view39;
    }
    // endregion Constructors
    // region Getter Methods
    @Nullable
    public pe.com.lorletix.movistarcontigo.entity.reservePlace.ZonesOffice getItem() { return this.mItem; }
    // endregion Getter Methods
    // region Instantiation Boilerplate
    @NonNull
    public static ItemFloorOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings(value = "unchecked")
    @NonNull
    public static ItemFloorOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
                boolean attachToRoot, @Nullable java.lang.Object _bindingComponent) {
        // The cast holds only while R.layout.item_floor_office is bound to this class.
        return (ItemFloorOfficeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_floor_office, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ItemFloorOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and does not attach. The caller adds the root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings(value = "unchecked")
    @NonNull
    public static ItemFloorOfficeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object _bindingComponent) {
        // With a null parent, LayoutInflater skips the root's layout_ attributes.
        return (ItemFloorOfficeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_floor_office, null, false, _bindingComponent);
    }
    @Nullable
    public static ItemFloorOfficeBinding bind(@NonNull android.view.View view) {
        // Binds views already inflated from item_floor_office.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings(value = "unchecked")
    @Nullable
    public static ItemFloorOfficeBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object _bindingComponent) {
        // The view must be the root of item_floor_office, or the cast fails.
        return (ItemFloorOfficeBinding)bind(_bindingComponent, view, R.layout.item_floor_office);
    }
    // endregion Instantiation Boilerplate
    // region Property Setters
    public abstract void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.reservePlace.ZonesOffice Item);
    // endregion Property Setters
    // region Fields
    // region Views
    @NonNull
    public final androidx.cardview.widget.CardView cviContent;
    /**
     * View fields are final, set once from the bindings array in the constructor.
     */
    @NonNull
    public final android.widget.TextView textView79;
    @NonNull
    public final android.view.View view39;
    // endregion Views
    // endregion Fields
}
