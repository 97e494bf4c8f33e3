/*
 * Binds a FrequentQuestions item's title into a row whose root is a ConstraintLayout. The
 * constructor maps the layout's views into a three-slot array, then calls invalidateAll, so the
 * first frame gets a full bind. setItem and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, then writes the
 * title to textView70. The RecyclerView in slot 2 is handed to the superclass, but no expression
 * here binds it.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemQuestionsFrequentBindingImpl extends ItemQuestionsFrequentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 2 is found by view id; slots 0 and 1 are filled from the binding tags in the
        // layout itself, which the constructor then clears.
        sViewsWithIds.put(2131363340, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables

    private long mDirtyFlags = -1L;

    public ItemQuestionsFrequentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers slots 0 to 2, the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemQuestionsFrequentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removing the binding tag after mapping means a later bind on this view does not match it
        // a second time.
        this.mboundView0.setTag(null);
        this.textView70.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 sits above the item's bit 0x1; the mask 0x3 in executeBindings tests
                // both, so a full invalidation rewrites the title even when no item has been set.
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
        // Variable id 2 is the item; any other id returns false, which tells the caller that this
        // layout has no such variable.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.embassador.FrequentQuestions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.embassador.FrequentQuestions Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any bits already pending, so a rebind that has not run yet still covers
            // earlier changes.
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
            // The flags are copied and zeroed in one locked step, so a setItem arriving during the
            // bind leaves a new bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        pe.com.lorletix.movistarcontigo.entity.embassador.FrequentQuestions item = mItem;
        // item.title
        java.lang.String itemTitle = null;

        // Either source of change triggers the read: after setItem alone, flags are 0x1 and 0x1 &
        // 0x3 = 1; after invalidateAll, 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the title stays null, and null is passed to setText.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView70, itemTitle);
        }
    }
}
