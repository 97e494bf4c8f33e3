/*
 * Implements the restriction row binding, whose views are only located and never driven by an
 * expression. The constructor maps five slots, then calls invalidateAll, which sets bit 0x2 and
 * requests a rebind. executeBindings only zeroes the flags, and that is what makes
 * hasPendingBindings return false afterwards. setItem stores the item without touching the flags,
 * so the views show whatever the layout or the calling code puts in them.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;

public class ItemRestrictionRetornoBindingImpl extends ItemRestrictionRetornoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are found by id; slot 0, the root LinearLayout, comes from its binding tag,
        // which the constructor clears.
        sViewsWithIds.put(R.id.iviRestrictionCalendar, 1);
        sViewsWithIds.put(R.id.imageView29, 2);
        sViewsWithIds.put(R.id.ttiMotivoRestricionRetorno, 3);
        sViewsWithIds.put(R.id.ttiMotivoRestricionDetalle, 4);
    }
    // variables

    private long mDirtyFlags = -1L;

    public ItemRestrictionRetornoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRestrictionRetornoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.llaDias.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Until the next executeBindings clears this bit, hasPendingBindings reports true.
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
        // Id 2 is the item; every other id returns false.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.RestrictionCalendar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.RestrictionCalendar Item) {
        // No dirty bit is set and no rebind is requested, so setting the item changes no view.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only clears the pending flags
        synchronized(this) {
            // Zeroing under the lock leaves hasPendingBindings false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
