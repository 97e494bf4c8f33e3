/*
 * Implements the binding for the reservation-success layout. It finds its views from the inflated
 * tree and writes the title of the item's indication into one text view. A flag word tracks
 * pending work: setItem sets 0x1 and invalidateAll sets 0x2. Both call requestRebind, which
 * schedules executeBindings. executeBindings swaps the flags for zero under a lock before updating
 * the text. The constructor maps the views, clears their lookup tags and calls invalidateAll, so a
 * first pass always runs.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.com.lorletix.movistarcontigo.R;

public class ActivitySuccessReserverPlaceBindingImpl extends ActivitySuccessReserverPlaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the bindings array. Slots 0 and 1 are missing because those
     * two views are located by tag, not by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.scrollView3, 3);
        sViewsWithIds.put(R.id.gLineVertical055, 4);
        sViewsWithIds.put(R.id.gLineVertical955, 5);
        sViewsWithIds.put(R.id.gHorizontalTop2, 6);
        sViewsWithIds.put(R.id.lottieAnimationView, 7);
        sViewsWithIds.put(R.id.tviTile, 8);
        sViewsWithIds.put(R.id.tviDescription, 9);
        sViewsWithIds.put(R.id.btnBackPersonalPass, 10);
        sViewsWithIds.put(R.id.btnGoMYReserver, 11);
        sViewsWithIds.put(R.id.gLineVertical05, 12);
        sViewsWithIds.put(R.id.gLineVertical95, 13);
        sViewsWithIds.put(R.id.gHorizontalTop, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    public ActivitySuccessReserverPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, covering slots 0 through 14, where 14 is the highest slot in the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySuccessReserverPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable locals are tracked, hence the 0 and the false from onFieldChange. Indices
        // must agree with the id table. For example, btnGoMYReserver reads slot 11, matching the
        // put for R.id.btnGoMYReserver.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root layout and slot 1 is textView61. Their tags were needed only to find
        // them and are nulled once they are mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView61.setTag(null);
        setRootTag(root);
        // Flags begin at -1L. This sets them to 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1. Nothing is lost, because 0x2 alone
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the initial -1L, until a pass clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the one id this binding accepts, and it is the same id setItem
        // announces. Any other id yields false so the caller can try elsewhere.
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
            // Bit 0x1 records the item change. notifyPropertyChanged(2) informs observers, and
            // requestRebind defers the view update to a later pass.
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
        // Reading and zeroing the flags as one locked step means a setItem during the pass leaves
        // its bit set for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPP item = mItem;
        java.lang.String itemIndicationTitle = null;
        pe.com.lorletix.movistarcontigo.entity.personalpass.IndicationAccess itemIndication = null;

        // 0x3 covers both bits. For example, flags 0x1 from setItem give 0x1 & 0x3 = 1, so the
        // title is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item or a null indication leaves the title null, and setText then
                // receives null.
                if (item != null) {
                    itemIndication = item.getIndication();
                }
                if (itemIndication != null) {
                    itemIndicationTitle = itemIndication.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // textView61 is the only view this pass changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView61, itemIndicationTitle);
        }
    }
}
