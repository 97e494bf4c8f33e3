/*
 * Binds a Reservations item to the item_my_reservation card, where its only expression passes the
 * whole item to ComponentAdapter.infoSedeBlockFloor for one text view. The six date text views are
 * found by id and given to the base class but not written here. setItem sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings clears both under the lock and calls the adapter
 * when either was set.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;

public class ItemMyReservationBindingImpl extends ItemMyReservationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The date views have ids but no expressions, so mapBindings finds them by id: start day,
        // month and year at 2 to 4, end day, month and year at 5 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tviDayStart, 2);
        sViewsWithIds.put(R.id.tviMothStart, 3);
        sViewsWithIds.put(R.id.tviAnoStart, 4);
        sViewsWithIds.put(R.id.tviDayEnd, 5);
        sViewsWithIds.put(R.id.tviMothEnd, 6);
        sViewsWithIds.put(R.id.tviAnoEnd, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables

    private long mDirtyFlags = -1L;

    public ItemMyReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: index 0 the card, 1 the bound text, 2 to 7 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMyReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order here must match the base constructor's alphabetical parameters: 7 end year, 4
        // start year, 5 end day, 2 start day, 6 end month, 3 start month.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Only views with expressions carried binding tags to clear.
        this.cvSede.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first full bind calls the adapter with a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2; the full pass rereads mItem.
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
        // Id 2 is the item; any other id returns false and changes nothing.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.reservePlace.Reservations) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.reservePlace.Reservations Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR so a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock so a setItem during binding triggers another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        pe.com.lorletix.movistarcontigo.entity.reservePlace.Reservations item = mItem;

        // Nothing is derived from the item ahead of the write, so this branch is empty.
        if ((dirtyFlags & 0x3L) != 0) {



        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: flags 0x1 from setItem, 0x1 & 0x3 = 1, so the adapter runs; a null item is
            // passed through as is.
            pe.com.lorletix.movistarcontigo.util.ComponentAdapter.infoSedeBlockFloor(this.mboundView1, item);
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
