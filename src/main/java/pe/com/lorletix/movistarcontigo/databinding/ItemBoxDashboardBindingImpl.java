/*
 * Connects the dashboard tile views to an ItemBoxDashBoard. setItem stores the value and marks it
 * dirty, and executeBindings later copies the item's title into textView45 and hands its image to
 * ComponentAdapter.loadImage for imageView19. The shared state is mDirtyFlags, read and written
 * only under a lock on the binding: bit 0x1 means the item changed and 0x2 means a full refresh
 * was requested. Either bit leads to the same rebind of both views.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.com.lorletix.movistarcontigo.R;

public class ItemBoxDashboardBindingImpl extends ItemBoxDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageView20 is the only view located by id, and it lands at index 3 of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView20, 3);
    }

    public ItemBoxDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the container, 1 imageView19, 2 textView45 and 3
        // imageView20, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBoxDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Views filled by position rather than through sViewsWithIds have their tags reset once
        // mapped; imageView20 keeps its tag.
        this.claContentBox.setTag(null);
        this.imageView19.setTag(null);
        this.textView45.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass writes the views even
        // if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped; the 0x3 mask in
                // executeBindings still treats 0x2 as a reason to rebind.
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
        // Id 2 is the item variable, and any other id returns false. An object of the wrong type
        // throws ClassCastException at the cast.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.ItemBoxDashBoard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.ItemBoxDashBoard Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are tracked (the field count is 0), so a field change never dirties
        // this binding.
        return false;

    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setItem that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pe.com.lorletix.movistarcontigo.entity.ItemBoxDashBoard item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the text view gets null and loadImage
                // receives a null image.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            pe.com.lorletix.movistarcontigo.util.ComponentAdapter.loadImage(this.imageView19, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView45, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
