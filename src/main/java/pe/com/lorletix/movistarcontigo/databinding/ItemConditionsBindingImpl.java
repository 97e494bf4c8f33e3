/*
 * Binds an AboutInformation item to its layout by showing item.getField().getTitle() in
 * textView81. setItem stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll, called at the end of the constructor, sets bit 0x2 instead. executeBindings
 * copies and clears the flags under the object lock, then follows item and field with a null check
 * at each step before writing the text. The bindings array that mapBindings builds in the public
 * constructor supplies the root layout, textView81 and view40.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.com.lorletix.movistarcontigo.R;

public class ItemConditionsBindingImpl extends ItemConditionsBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view40 binds no expression, so it is found by its id and stored at slot 2; slots 0 and 1
        // hold the root and textView81.
        sViewsWithIds.put(R.id.view40, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 entries, one for each of slots 0 to 2 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView81.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces a pending 0x1, but 0x2 alone still passes the 0x3 mask, so a
                // full rebind runs anyway.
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
        // Only variable id 2, the id setItem notifies, is accepted; any other id returns false and
        // leaves mItem unchanged.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.AboutInformation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.AboutInformation Item) {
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
            // Clearing the flags under the lock before reading the item means a setItem during the
            // pass sets a fresh bit and asks for another pass, rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFieldTitle = null;
        pe.com.lorletix.movistarcontigo.entity.AboutInformation item = mItem;
        pe.com.lorletix.movistarcontigo.entity.personalpass.FieldEntity itemField = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // title is read from the current item, or stays null if none is set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.field
                    itemField = item.getField();
                }


                // A null item or a null field leaves the title null, and that null is passed to
                // textView81.
                if (itemField != null) {
                    // read item.field.title
                    itemFieldTitle = itemField.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView81, itemFieldTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
