/*
 * Binds a SchedulesOffice item to the views of ItemDateOfficeBinding, but only textView84 receives
 * data, showing item.getName(). setItem stores the item, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll, run at the end of construction, sets bit 0x2. executeBindings copies and
 * clears the flags under the object lock and writes the name when either bit is set. The nine
 * views listed in sViewsWithIds are found by id and get no data, and cviContent at slot 0 is the
 * root.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.com.lorletix.movistarcontigo.R;

public class ItemDateOfficeBindingImpl extends ItemDateOfficeBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 to 10; slot 0 is the root cviContent and slot 1 is textView84, so
        // no id here may reuse those indices.
        sViewsWithIds.put(R.id.view39, 2);
        sViewsWithIds.put(R.id.tviDayStart, 3);
        sViewsWithIds.put(R.id.tviMothStart, 4);
        sViewsWithIds.put(R.id.tviAnoStart, 5);
        sViewsWithIds.put(R.id.appCompatImageView, 6);
        sViewsWithIds.put(R.id.tviDayEnd, 7);
        sViewsWithIds.put(R.id.tviMothEnd, 8);
        sViewsWithIds.put(R.id.tviAnoEnd, 9);
        sViewsWithIds.put(R.id.iviMoreInfo, 10);
    }

    public ItemDateOfficeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads up to bindings[10], so the array needs 11 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDateOfficeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 6 comes
        // first as appCompatImageView and slot 0 second as cviContent.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears the tags on the root and on textView84, the two views not listed in
        // sViewsWithIds.
        this.cviContent.setTag(null);
        this.textView84.setTag(null);
        setRootTag(root);
        // Runs last so the first pass only starts once every view field is assigned; its 0x2 bit
        // makes textView84 get set even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is requested that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the id setItem passes to notifyPropertyChanged, is handled; other
        // ids return false.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.reservePlace.SchedulesOffice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.reservePlace.SchedulesOffice Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps an already pending 0x2 from invalidateAll, so both bits stay set until the
            // next pass.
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
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        pe.com.lorletix.movistarcontigo.entity.reservePlace.SchedulesOffice item = mItem;

        // Example: flags of 0x1 after setItem give 0x1 & 0x3 = 0x1, so the name is read and
        // written; flags of 0 would skip both blocks and leave textView84 unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item gives a null name here, which is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView84, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
