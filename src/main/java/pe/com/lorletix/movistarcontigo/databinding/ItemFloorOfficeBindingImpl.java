/*
 * Binds a ZonesOffice item to its layout: textView79 shows item.getName() and mboundView2 receives
 * the capacity through ComponentAdapter.valiteCapacity. setItem stores the item, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll, called at the end of construction, sets bit 0x2.
 * executeBindings copies and clears the flags under the object lock, reads the name and the
 * capacity, unboxes the capacity and applies both values when either bit is set. view39 is located
 * only by id and receives nothing.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.com.lorletix.movistarcontigo.R;

public class ItemFloorOfficeBindingImpl extends ItemFloorOfficeBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view39 takes slot 3; slots 0 to 2 are the root cviContent, textView79 and the capacity
        // text view, all read by index in the private constructor.
        sViewsWithIds.put(R.id.view39, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemFloorOfficeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four entries cover slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFloorOfficeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.cviContent.setTag(null);
        // The capacity text view has no field in ItemFloorOfficeBinding, so it is held here as
        // mboundView2 and only executeBindings uses it.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView79.setTag(null);
        setRootTag(root);
        // Called after mboundView2 is assigned, so the first pass never meets a null view field.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.reservePlace.ZonesOffice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.reservePlace.ZonesOffice Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, and any set bit makes hasPendingBindings return true until
            // the next pass.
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
        pe.com.lorletix.movistarcontigo.entity.reservePlace.ZonesOffice item = mItem;
        java.lang.Integer itemCapacity = null;
        // Starts at 0 and only changes inside the dirty check, so a pass with no dirty bits never
        // calls valiteCapacity.
        int itemCapacityInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.capacity
                    itemCapacity = item.getCapacity();
                }


                // read ViewDataBinding.safeUnbox(item.capacity)
                itemCapacityInt = androidx.databinding.ViewDataBinding.safeUnbox(itemCapacity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The capacity and the name sit in the same dirty-check block, so they are updated
            // together in each pass.
            pe.com.lorletix.movistarcontigo.util.ComponentAdapter.valiteCapacity(this.mboundView2, itemCapacityInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView79, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
