/*
 * Binds an Experience item to its layout, filling tviTextTitle with item.getTitle() and textView42
 * with item.getQuestion(); both receive null when no item is set. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll, run at the end of the constructor,
 * sets bit 0x2. executeBindings copies and clears the flags under the object lock, then reads both
 * strings and writes both texts when either bit is present. The button, the image buttons, the
 * edit text and the two linear layouts are only located by id through mapBindings and passed to
 * the base class as references.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.com.lorletix.movistarcontigo.R;

public class ItemExperienceLayoutBindingImpl extends ItemExperienceLayoutBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 3 to 8; slots 0 to 2 are the root layout, tviTextTitle and
        // textView42, which the private constructor reads separately.
        sViewsWithIds.put(R.id.llaCombo, 3);
        sViewsWithIds.put(R.id.imgGood, 4);
        sViewsWithIds.put(R.id.imgBad, 5);
        sViewsWithIds.put(R.id.llaText, 6);
        sViewsWithIds.put(R.id.eteExperience, 7);
        sViewsWithIds.put(R.id.btnOk, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemExperienceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine entries cover slots 0 through 8, and the highest one read is bindings[8] for btnOk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemExperienceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable field is watched and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept privately as mboundView0 because the base class takes no parameter for
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView42.setTag(null);
        this.tviTextTitle.setTag(null);
        // Stores this binding as the root view's tag, so later lookups on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags outright, yet 0x2 alone still passes the 0x3 mask, so both
                // texts are refreshed.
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
        // Only variable id 2, the id setItem notifies, is handled; anything else returns false and
        // leaves mItem as it was.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.Experience) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.Experience Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR runs under the same lock that executeBindings uses to read and clear the
            // flags, so a bit set after a pass has started is not wiped by that pass's reset.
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
        java.lang.String itemTitle = null;
        java.lang.String itemQuestion = null;
        pe.com.lorletix.movistarcontigo.entity.Experience item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // Both getters are called together, so one non-null item updates the title and the
                // question in the same pass.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.question
                    itemQuestion = item.getQuestion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: with flags 0x2 and no item set, both texts receive null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView42, itemQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tviTextTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
