/*
 * Copies the name of the bound GenericClass into tviValueName. Two dirty bits drive it: 0x1 when
 * setItem runs and 0x2 when invalidateAll runs. Both methods set their bit under the object's lock
 * and request a rebind. executeBindings then takes and clears the bits under the same lock and
 * writes the text once if either bit was set. The constructor's invalidateAll makes sure the first
 * pass writes the text even when no item has been set.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;

public class RowItemDialogBindingImpl extends RowItemDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has an id but no expression, so mapBindings puts it in slot 2; slots 0 and 1
        // go to the tagged root layout and text view.
        sViewsWithIds.put(R.id.viewLinear, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    private long mDirtyFlags = -1L;

    public RowItemDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree into a three-slot array: root, name text view, divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowItemDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable object is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only markers for mapBindings; clearing them leaves the views' tags free
        // for other code.
        this.mboundView0.setTag(null);
        this.tviValueName.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to write the text, so a row never keeps the layout's
        // placeholder text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: a full invalidation replaces any pending bits rather than
                // adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit, item or full invalidation, is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the item variable (the same one passed to notifyPropertyChanged); any
        // other id returns false, so callers can tell the variable is not in this layout.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.GenericClass) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.GenericClass Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2, so an item set right after construction still leaves the
            // flags at 0x3.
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
            // Cleared before the views are touched, so a setItem arriving during this pass marks
            // the flags again and gets its own pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        pe.com.lorletix.movistarcontigo.entity.GenericClass item = mItem;
        // item.name
        java.lang.String itemName = null;

        // 0x3 covers both bits. After the constructor the flags are 0x2, so 0x2 & 0x3 is nonzero
        // and the text is written; after setItem they are at least 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemName null, so the text is cleared instead of the call
                // failing.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tviValueName, itemName);
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
