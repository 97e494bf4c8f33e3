/*
 * Implements the reservation step row: one Steps item feeds an image, a description and a step
 * number, and the description and number are each written to both a left and a right view. setItem
 * sets bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears them under the
 * lock, and the 0x3 mask covers both. The item's fields are read once and then pushed to all five
 * views in a single pass. The constructor ends with invalidateAll, so a row with no item still
 * gets a first bind that writes nulls.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;

public class ItemReservationAppBindingImpl extends ItemReservationAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are located by id into slots 6 to 9; slots 0 to 5 come from binding tags in
        // the layout.
        sViewsWithIds.put(2131362085, 6);
        sViewsWithIds.put(R.id.relativeLayout3, 7);
        sViewsWithIds.put(2131362092, 8);
        sViewsWithIds.put(R.id.relativeLayout33, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables

    private long mDirtyFlags = -1L;

    public ItemReservationAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemReservationAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order: slots 6 and 8 are claLeft and claRigth,
        // slot 3 is the image, slots 2 and 5 are the descriptions, and slots 1 and 4 are the
        // numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tag-found views, slots 0 to 5, have their binding tags cleared here; the
        // id-found views carry none.
        this.imageView25.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tviDescriptionLeft.setTag(null);
        this.tviDescriptionRigth.setTag(null);
        this.tviNumberLeft.setTag(null);
        this.tviNumberRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; both it and the item bit 0x1 fall within the 0x3 mask
                // used when binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.health.Steps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.health.Steps Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under one lock, so a setItem racing with this bind
            // leaves a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        pe.com.lorletix.movistarcontigo.entity.health.Steps item = mItem;
        // item.step
        java.lang.Integer itemStep = null;
        // item.image
        java.lang.String itemImage = null;
        // item.description
        java.lang.String itemDescription = null;
        // item.step.toString()
        java.lang.String itemStepToString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, all three values stay null and are still written below, which
                // clears the views' text.
                if (item != null) {
                    // read item.step
                    itemStep = item.getStep();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.description
                    itemDescription = item.getDescription();
                }


                // step is a boxed Integer, so a null step gives null text instead of throwing. For
                // example, a step of 3 becomes "3" in both number views.
                if (itemStep != null) {
                    // read item.step.toString()
                    itemStepToString = itemStep.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image reference is passed as a String to ComponentAdapter.loadImage, including
            // when it is null.
            pe.com.lorletix.movistarcontigo.util.ComponentAdapter.loadImage(this.imageView25, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tviDescriptionLeft, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tviDescriptionRigth, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tviNumberLeft, itemStepToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tviNumberRight, itemStepToString);
        }
    }
}
