package pe.com.lorletix.movistarcontigo.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.com.lorletix.movistarcontigo.R;

/**
 * Binding for the item_experience_layout layout, holding its views and the bound item.
 */
public abstract class ItemExperienceLayoutBinding extends androidx.databinding.ViewDataBinding {

    // region Fields
    // The variables.
    @androidx.databinding.Bindable protected pe.com.lorletix.movistarcontigo.entity.Experience mItem;

    // endregion Fields
    // region Constructors
    /**
     * Only subclasses call this constructor.
     * @param _bindingComponent The binding component used for this binding.
     * @param _root The root view of the layout.
     * @param _localFieldCount The number of observed local fields.
     * @param btnOk Binding of `btnOk` to the View in the layout.
     * @param eteExperience Binding of `eteExperience` to the View in the layout.
     * @param imgBad Binding of `imgBad` to the View in the layout.
     * @param imgGood Binding of `imgGood` to the View in the layout.
     * @param llaCombo Binding of `llaCombo` to the View in the layout.
     * @param llaText Binding of `llaText` to the View in the layout.
     * @param textView42 Binding of `textView42` to the View in the layout.
     * @param tviTextTitle Binding of `tviTextTitle` to the View in the layout.
     */
    protected ItemExperienceLayoutBinding(@NonNull java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatButton btnOk
        , @NonNull android.widget.EditText eteExperience
        , @NonNull android.widget.ImageButton imgBad
        , @NonNull android.widget.ImageButton imgGood
        , @NonNull android.widget.LinearLayout llaCombo
        , @NonNull android.widget.LinearLayout llaText
        , @NonNull android.widget.TextView textView42
        , @NonNull android.widget.TextView tviTextTitle
    ) {
        // _localFieldCount goes to the base class. ItemExperienceLayoutBindingImpl passes 0, since
        // no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.eteExperience = eteExperience;
        this.imgBad = imgBad;
        this.imgGood = imgGood;
        this.llaCombo = llaCombo;
        this.llaText = llaText;
        this.textView42 = textView42;
        this.tviTextTitle = tviTextTitle;
    }
    // endregion Constructors
    // region Getter Methods
    @Nullable
    public pe.com.lorletix.movistarcontigo.entity.Experience getItem() { return this.mItem; }
    // endregion Getter Methods
    // region Instantiation Boilerplate
    @NonNull
    public static ItemExperienceLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the DataBindingUtil default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings(value = "unchecked")
    @NonNull
    public static ItemExperienceLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
                boolean attachToRoot, @Nullable java.lang.Object _bindingComponent) {
        // The cast relies on R.layout.item_experience_layout being bound to this class. It throws
        // if that layout maps to another binding type.
        return (ItemExperienceLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_experience_layout, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ItemExperienceLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given and nothing is attached. The caller places the returned root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings(value = "unchecked")
    @NonNull
    public static ItemExperienceLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object _bindingComponent) {
        // A null parent means the root's layout_ attributes from the XML are not applied by
        // LayoutInflater.
        return (ItemExperienceLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_experience_layout, null, false, _bindingComponent);
    }
    @Nullable
    public static ItemExperienceLayoutBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated item_experience_layout view tree rather than inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings(value = "unchecked")
    @Nullable
    public static ItemExperienceLayoutBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object _bindingComponent) {
        // The view must come from item_experience_layout, or the cast to this type fails.
        return (ItemExperienceLayoutBinding)bind(_bindingComponent, view, R.layout.item_experience_layout);
    }
    // endregion Instantiation Boilerplate
    // region Property Setters
    public abstract void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.Experience Item);
    // endregion Property Setters
    // region Fields
    // region Views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnOk;
    /**
     * All view fields are final and set once in the constructor, from slots of the bindings array.
     */
    @NonNull
    public final android.widget.EditText eteExperience;
    @NonNull
    public final android.widget.ImageButton imgBad;
    @NonNull
    public final android.widget.ImageButton imgGood;
    @NonNull
    public final android.widget.LinearLayout llaCombo;
    @NonNull
    public final android.widget.LinearLayout llaText;
    @NonNull
    public final android.widget.TextView textView42;
    @NonNull
    public final android.widget.TextView tviTextTitle;
    // endregion Views
    // endregion Fields
}
