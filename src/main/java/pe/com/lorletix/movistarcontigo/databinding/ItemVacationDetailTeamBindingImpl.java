/*
 * Maps the team vacation detail row into the base class's fields and stores a
 * VacationRequestSources item without writing it to any view. The constructor maps eleven slots,
 * with the root card at 0 and ten views found by id, and calls invalidateAll. setItem records the
 * item and marks bit 0x1 dirty. executeBindings only resets the flags, so dates, state and days
 * shown in the row come from callers using the public view fields.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;

public class ItemVacationDetailTeamBindingImpl extends ItemVacationDetailTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. The base constructor reads the slots in
        // its own parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tviDayStart, 1);
        sViewsWithIds.put(R.id.tviMothStart, 2);
        sViewsWithIds.put(R.id.tviAnoStart, 3);
        sViewsWithIds.put(R.id.tviDayEnd, 4);
        sViewsWithIds.put(R.id.tviMothEnd, 5);
        sViewsWithIds.put(R.id.tviAnoEnd, 6);
        sViewsWithIds.put(R.id.lblState, 7);
        sViewsWithIds.put(R.id.tviGoReSchedule, 8);
        sViewsWithIds.put(R.id.imageView26, 9);
        sViewsWithIds.put(R.id.tviCantidadDias, 10);
    }
    // views
    // variables

    private long mDirtyFlags = -1L;

    public ItemVacationDetailTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root card plus the ten views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemVacationDetailTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, so slot numbers jump, for example 9 for
        // imageView26 and then 7 for lblState. Each slot must line up with the type of its
        // parameter.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root card is tagged, so it is the only view whose tag is cleared.
        this.cviContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything dirty, and the next pass clears it without writing any
                // view.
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
        // Only id 2 stores a value. Any other id returns false.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps the invalidateAll bit, and both bits are cleared together in
            // executeBindings.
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
            // Clearing the flags under the lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
