/*
 * Implements the rating row binding: the item's name goes to tviTitle, and the colorText value
 * goes to ComponentAdapter.setProductDateInfoBg on the same view. Each variable owns one dirty bit
 * (item 0x1, colorText 0x2), and invalidateAll owns 0x4. executeBindings snapshots the bits under
 * the lock, then runs each half only when its mask matches. A change to one variable therefore
 * leaves the other view property untouched. The constructor calls invalidateAll, so the first bind
 * applies both.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;

public class ItemRatingRegisterCaseBindingImpl extends ItemRatingRegisterCaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are located by id into slots 2 to 5; the root in slot 0 and the title
        // in slot 1 come from binding tags in the layout.
        sViewsWithIds.put(R.id.iviImage, 2);
        sViewsWithIds.put(R.id.gVertical, 3);
        sViewsWithIds.put(R.id.gHorizontal05, 4);
        sViewsWithIds.put(R.id.gHorizontal95, 5);
    }
    // variables

    private long mDirtyFlags = -1L;

    public ItemRatingRegisterCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRatingRegisterCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 4 is
        // gHorizontal05, slot 5 is gHorizontal95 and slot 3 is gVertical.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.claContentRating.setTag(null);
        this.tviTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the third bit; both masks below include it, so a full invalidation sets
                // the name and the background together.
                mDirtyFlags = 0x4L;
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
        // Id 2 is the item and id 1 is colorText, the same ids passed to notifyPropertyChanged by
        // the setters.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.GenericClass) variable);
        }
        else if (1 == variableId) {
            setColorText((java.lang.Integer) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setColorText(@Nullable java.lang.Integer ColorText) {
        this.mColorText = ColorText;
        synchronized(this) {
            // Only bit 0x2 is set, so executeBindings skips the name read for this change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
        // localize variables for thread safety
        // item
        pe.com.lorletix.movistarcontigo.entity.GenericClass item = mItem;
        // item.name
        java.lang.String itemName = null;
        // colorText
        java.lang.Integer colorText = mColorText;
        // colorText unboxed, 0 when null
        int colorTextInt0 = 0;

        // The mask 0x5 is the item bit 0x1 plus the invalidate bit 0x4. After setColorText alone,
        // the flags are 0x2, and 0x2 & 0x5 = 0, so the name is not reread.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }

        // The mask 0x6 is colorText 0x2 plus invalidate 0x4; after setItem alone, 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox turns a null colorText into 0, so the adapter always receives a
                // primitive int.
                colorTextInt0 = safeUnbox(colorText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tviTitle, itemName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs after the text is set; both properties target tviTitle.
            pe.com.lorletix.movistarcontigo.util.ComponentAdapter.setProductDateInfoBg(this.tviTitle, colorTextInt0);
        }
    }
}
