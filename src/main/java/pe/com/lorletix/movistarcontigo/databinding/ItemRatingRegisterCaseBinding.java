/*
 * Declares the typed binding for the item_rating_register_case layout: final references to six of
 * its views, plus two bindable variables, an item of type GenericClass and a colorText Integer.
 * The setters are abstract so that the implementation can record which variable changed and
 * schedule a rebind; the getters only return the stored field. Every inflate and bind overload
 * passes the layout id to ViewDataBinding's inflateInternal or bind. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.GenericClass;

public abstract class ItemRatingRegisterCaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout claContentRating;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gHorizontal05;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gHorizontal95;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gVertical;
    @NonNull
    public final android.widget.ImageView iviImage;
    @NonNull
    public final android.widget.TextView tviTitle;

    /**
     * Set only through the implementation's setItem; it may be null until an item is bound.
     */
    @Bindable
    protected GenericClass mItem;

    /**
     * A boxed value that may be null; the implementation unboxes null to 0 before it applies the
     * color.
     */
    @Bindable
    protected Integer mColorText;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the implementation
     * passes 0 because neither variable is observed.
     */
    protected ItemRatingRegisterCaseBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout claContentRating, @NonNull androidx.constraintlayout.widget.Guideline gHorizontal05, @NonNull androidx.constraintlayout.widget.Guideline gHorizontal95, @NonNull androidx.constraintlayout.widget.Guideline gVertical, @NonNull android.widget.ImageView iviImage, @NonNull android.widget.TextView tviTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claContentRating = claContentRating;
        this.gHorizontal05 = gHorizontal05;
        this.gHorizontal95 = gHorizontal95;
        this.gVertical = gVertical;
        this.iviImage = iviImage;
        this.tviTitle = tviTitle;
    }
    /**
     * The implementation stores the value, marks bit 0x1 dirty and requests a rebind, so the view
     * updates on the next frame and not inside this call.
     */
    public abstract void setItem(@Nullable GenericClass Item);
    @Nullable
    public GenericClass getItem() {
        return mItem;
    }

    /**
     * Marks a separate dirty bit from setItem, so a color change does not reread the item's name.
     */
    public abstract void setColorText(@Nullable Integer ColorText);
    @Nullable
    public Integer getColorText() {
        return mColorText;
    }

    @NonNull
    public static ItemRatingRegisterCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRatingRegisterCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_rating_register_case and returns the binding that the component
        // creates for it, already cast to this type.
        return androidx.databinding.ViewDataBinding.<ItemRatingRegisterCaseBinding>inflateInternal(inflater, R.layout.item_rating_register_case, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRatingRegisterCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRatingRegisterCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and left unattached, so the caller must add the root view to a
        // container.
        return androidx.databinding.ViewDataBinding.<ItemRatingRegisterCaseBinding>inflateInternal(inflater, R.layout.item_rating_register_case, null, false, component);
    }
    @NonNull
    public static ItemRatingRegisterCaseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRatingRegisterCaseBinding bind(@NonNull  View view, @Nullable Object component) {
        // The view must be the root of this layout; the cast assumes that the binding found for
        // the layout id is of this type.
        return (ItemRatingRegisterCaseBinding)bind(component, view, R.layout.item_rating_register_case);
    }
}
