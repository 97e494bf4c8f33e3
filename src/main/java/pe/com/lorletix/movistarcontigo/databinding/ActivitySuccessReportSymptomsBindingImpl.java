/*
 * Concrete binding that writes an InformationPP's title, description and indication title into
 * three TextViews. The constructor collects the layout's views into a 16-slot array, passes them
 * to the parent's fields and calls invalidateAll. setItem and invalidateAll then set bits in
 * mDirtyFlags and request a rebind. executeBindings reads and clears those bits under the object's
 * lock before reading the item. Bit 0x1 marks a new item and 0x2 a full refresh, and mDirtyFlags
 * starts with every bit set.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;

public class ActivitySuccessReportSymptomsBindingImpl extends ActivitySuccessReportSymptomsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing is included from another layout, so mapBindings receives null for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 15 come from view ids; slots 0 to 3 are the root and the three TextViews with
        // bound expressions, which mapBindings finds without an id entry.
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.scrollView3, 5);
        sViewsWithIds.put(R.id.rviIndications, 6);
        sViewsWithIds.put(R.id.gLineVertical055, 7);
        sViewsWithIds.put(R.id.gLineVertical955, 8);
        sViewsWithIds.put(R.id.gHorizontalTop2, 9);
        sViewsWithIds.put(R.id.lottieAnimationView, 10);
        sViewsWithIds.put(R.id.btnBackPersonalPass, 11);
        sViewsWithIds.put(R.id.btnGoPersonalPass, 12);
        sViewsWithIds.put(R.id.gLineVertical05, 13);
        sViewsWithIds.put(R.id.gLineVertical95, 14);
        sViewsWithIds.put(R.id.gHorizontalTop, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySuccessReportSymptomsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indices 0 through 15, the last being gHorizontalTop.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySuccessReportSymptomsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.view.View) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0, the root ConstraintLayout, has no public field in the parent class and is kept
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find each bound view, freeing them.
        this.textView47.setTag(null);
        this.textView61.setTag(null);
        this.tviTile.setTag(null);
        // Attaches this binding to the root view so binding the same view again finds it.
        setRootTag(root);
        // Queues the first full binding so the texts are filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2 only; since executeBindings tests 0x3, that still
                // forces a full rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example between setItem and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 denotes the item variable; other ids return false, and a value that is not an
        // InformationPP throws ClassCastException.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPP) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPP Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2 in addition to scheduling the view rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, changes inside the item are not observed; only setItem or
        // invalidateAll schedule new bindings.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means an update arriving during the
        // bind sets a new bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemIndicationTitle = null;
        pe.com.lorletix.movistarcontigo.entity.personalpass.IndicationAccess itemIndication = null;
        java.lang.String itemTitle = null;
        // Read once so the pass uses a single item even if setItem runs meanwhile.
        pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPP item = mItem;
        java.lang.String itemDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three texts null.
                if (item != null) {
                    // read item.indication
                    itemIndication = item.getIndication();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                }


                // The indication may itself be null, in which case textView61 is set to null while
                // the title and description still bind.
                if (itemIndication != null) {
                    // read item.indication.title
                    itemIndicationTitle = itemIndication.getTitle();
                }
        }
        // Either bit 0x1 or 0x2 rewrites all three views together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView47, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView61, itemIndicationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tviTile, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
