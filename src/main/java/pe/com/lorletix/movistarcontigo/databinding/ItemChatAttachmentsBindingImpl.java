/*
 * Concrete binding for a chat attachments item that shows only the title of an Attachments item's
 * content, in tviMessageSami2. Eight views are collected: the root ConstraintLayout, the bound
 * text view, and six views found by id alone, which are handed to the superclass constructor.
 * setItem marks bit 0x1 and invalidateAll marks 0x2. executeBindings clears the flags and walks
 * from item to content, stopping at the first null.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;

public class ItemChatAttachmentsBindingImpl extends ItemChatAttachmentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.claOtherMessage2, 2);
        sViewsWithIds.put(R.id.iviChatbot2, 3);
        sViewsWithIds.put(R.id.cardChatOtherMessage2, 4);
        sViewsWithIds.put(R.id.lottieLoading2, 5);
        sViewsWithIds.put(R.id.lottieLoadinga2, 6);
        sViewsWithIds.put(R.id.rviAttachment, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables

    private long mDirtyFlags = -1L;

    public ItemChatAttachmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers the root, the bound text view and the six id-only views, matching the
        // highest index 7 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemChatAttachmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not array order, so index 4 comes
        // first and the text view at index 1 comes last. Casting the wrong slot would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept here rather than in the superclass. Only it and the text view have
        // binding tags cleared, since the other views are found by id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tviMessageSami2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind. After construction this replaces the initial -1, so
                // hasPendingBindings then reflects only real pending work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set bit until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the Attachments item; other ids are refused with false.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.chatsami.Attachments) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.chatsami.Attachments Item) {
        // Stored before flagging so the bind that follows reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes are always ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and reset in one locked step so a concurrent setItem is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        pe.com.lorletix.movistarcontigo.entity.chatsami.Attachments item = mItem;
        // item.content
        pe.com.lorletix.movistarcontigo.entity.chatsami.AttachmentsContent itemContent = null;
        // item.content.title
        java.lang.String itemContentTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is read only when the one above it is non-null, so a null item or
                // null content leaves the title null.
                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                }


                if (itemContent != null) {
                    // read item.content.title
                    itemContentTitle = itemContent.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setItem(null) sets the flags to 0x1, and 0x1 & 0x3 is nonzero, so the text
            // view is set to a null title, which clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tviMessageSami2, itemContentTitle);
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
