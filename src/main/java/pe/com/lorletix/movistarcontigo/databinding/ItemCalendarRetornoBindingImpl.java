/*
 * Shows the day number of a ReservationCalendar: executeBindings takes the first two characters of
 * the item's rdate and writes them into tviNumeroDia, the only view this binding fills from data.
 * setItem and invalidateAll mark bits 0x1 and 0x2 of mDirtyFlags under a lock on the binding. The
 * library later runs executeBindings, which takes and clears those bits before reading the item.
 * The other seventeen views are only located and exposed through the base class fields.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.com.lorletix.movistarcontigo.R;

public class ItemCalendarRetornoBindingImpl extends ItemCalendarRetornoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Sixteen views are found by id at indices 2 through 17; indices 0 and 1 are left for
        // views mapped by position.
        sViewsWithIds.put(R.id.vwDiaNumero, 2);
        sViewsWithIds.put(R.id.tviNombreDia, 3);
        sViewsWithIds.put(R.id.imgPuntoAzulDia, 4);
        sViewsWithIds.put(R.id.cclCalendar, 5);
        sViewsWithIds.put(R.id.vwTurnoManana, 6);
        sViewsWithIds.put(R.id.vwReservaManana, 7);
        sViewsWithIds.put(R.id.tviCampoTorreManana, 8);
        sViewsWithIds.put(R.id.tviPisoManana, 9);
        sViewsWithIds.put(R.id.vwTurnoTarde, 10);
        sViewsWithIds.put(R.id.vwReservaTarde, 11);
        sViewsWithIds.put(R.id.tviCampoTorreTarde, 12);
        sViewsWithIds.put(R.id.tviPisoTarde, 13);
        sViewsWithIds.put(R.id.vwReservaFull, 14);
        sViewsWithIds.put(R.id.tviCampoTorreFull, 15);
        sViewsWithIds.put(R.id.tviPisoTFull, 16);
        sViewsWithIds.put(R.id.btnActivar, 17);
    }

    public ItemCalendarRetornoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eighteen slots, so the highest id index, 17 for btnActivar, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCalendarRetornoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order. For
        // example, btnActivar is slot 17 but the first argument, and llaDias is slot 0 but the
        // fourth argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Only the two views mapped by position, the root llaDias and tviNumeroDia, have their
        // tags cleared.
        this.llaDias.setTag(null);
        this.tviNumeroDia.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, so the day number is written on the first
        // pass even without an item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so a pending 0x1 is replaced; the 0x3 mask still triggers
                // a rebind.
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
        // Id 2 is the item variable, and other ids return false. A value of another type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.ReservationCalendar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.ReservationCalendar Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // The rebind is scheduled after listeners have been notified of property 2.
        super.requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are registered, so field changes never require a rebind here.
        return false;

    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a setItem made during this pass sets new
            // bits and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemRdateSubstring01 = null;
        pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.ReservationCalendar item = mItem;
        java.lang.String itemRdate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemRdate null, so the substring step is skipped and the day
                // number is cleared.
                if (item != null) {
                    // read item.rdate
                    itemRdate = item.getRdate();
                }


                // A non-null rdate must have at least two characters. For example, "15xyz" yields
                // "15", while a one-character string makes substring throw
                // StringIndexOutOfBoundsException during the binding pass.
                if (itemRdate != null) {
                    // read item.rdate.substring(0, 2)
                    itemRdateSubstring01 = itemRdate.substring(0, 2);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Setting null clears the day number text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tviNumeroDia, itemRdateSubstring01);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
