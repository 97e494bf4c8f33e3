/*
 * Binds the vacation success screen. mapBindings finds its views once and stores them in a 16-slot
 * array, the constructor hands them to the base binding, and a single expression puts
 * item.indication.title into textView61. State is one dirty-flag word guarded by synchronized:
 * setItem and invalidateAll set bits and request a rebind, and executeBindings takes and clears
 * the bits before touching the view.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;

public class ActivitySuccessVacationBindingImpl extends ActivitySuccessVacationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array. Slots 0 and 1, the root and textView61,
        // are absent because mapBindings finds those views by their binding tags.
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.scrollView3, 3);
        sViewsWithIds.put(R.id.gLineVertical055, 4);
        sViewsWithIds.put(R.id.gLineVertical955, 5);
        sViewsWithIds.put(R.id.gHorizontalTop2, 6);
        sViewsWithIds.put(R.id.lottieAnimationView, 7);
        sViewsWithIds.put(R.id.ErrorAnimationView, 8);
        sViewsWithIds.put(R.id.tviTile, 9);
        sViewsWithIds.put(R.id.tviDescription, 10);
        sViewsWithIds.put(R.id.btnBackPersonalPass, 11);
        sViewsWithIds.put(R.id.btnGoMYReserver, 12);
        sViewsWithIds.put(R.id.gLineVertical05, 13);
        sViewsWithIds.put(R.id.gLineVertical95, 14);
        sViewsWithIds.put(R.id.gHorizontalTop, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables

    private long mDirtyFlags = -1L;

    public ActivitySuccessVacationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indexes 0 to 15. Because sIncludes is null, the include view at slot
        // 2 is handed on as a plain View rather than as a nested binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySuccessVacationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to. Each cast must match the view type at that slot.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView61.setTag(null);
        setRootTag(root);
        // Sets the catch-all bit, so the first executeBindings fills the text even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2, the item, is known here. Any other id returns false, so the caller
        // can tell the variable was not set.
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
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setItem that arrives
            // mid-bind sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPP item = mItem;
        // item.indication
        pe.com.lorletix.movistarcontigo.entity.personalpass.IndicationAccess itemIndication = null;
        // item.indication.title
        java.lang.String itemIndicationTitle = null;

        // Mask 0x3 covers both bits. For example, after setItem alone the flags are 0x1, and 0x1 &
        // 0x3 is non-zero, so the title is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.indication
                    itemIndication = item.getIndication();
                }


                if (itemIndication != null) {
                    // read item.indication.title
                    itemIndicationTitle = itemIndication.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item or indication leaves the title null, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView61, itemIndicationTitle);
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
