/*
 * Implements the binding for the symptom-report layout. It finds each view in the inflated tree
 * and keeps one text view in step with the title of the item's indication. State is a single
 * dirty-flag word: setItem sets bit 0x1 and invalidateAll sets bit 0x2. Both call requestRebind,
 * which schedules executeBindings. executeBindings takes and clears the flags under a lock, then
 * writes the text. The constructor maps the views, clears their lookup tags and calls
 * invalidateAll, so the first pass shows the current item.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pe.com.lorletix.movistarcontigo.R;

public class ActivitySuccessReportSymptomsV2BindingImpl extends ActivitySuccessReportSymptomsV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry, because
     * those views are found through their tags rather than their ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.scrollView3, 3);
        sViewsWithIds.put(R.id.rviIndications, 4);
        sViewsWithIds.put(R.id.gLineVertical055, 5);
        sViewsWithIds.put(R.id.gLineVertical955, 6);
        sViewsWithIds.put(R.id.gHorizontalTop2, 7);
        sViewsWithIds.put(R.id.lottieAnimationView, 8);
        sViewsWithIds.put(R.id.tviTile, 9);
        sViewsWithIds.put(R.id.textView47, 10);
        sViewsWithIds.put(R.id.btnBackPersonalPass, 11);
        sViewsWithIds.put(R.id.btnGoPersonalPass, 12);
        sViewsWithIds.put(R.id.progressBarContent, 13);
        sViewsWithIds.put(R.id.gLineVertical05, 14);
        sViewsWithIds.put(R.id.gLineVertical95, 15);
        sViewsWithIds.put(R.id.gHorizontalTop, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    public ActivitySuccessReportSymptomsV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array: slots 0 through 16, where 16 is the highest slot
        // in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySuccessReportSymptomsV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched, which is why onFieldChange
        // returns false. Each index must match the id table. For example, btnBackPersonalPass
        // reads slot 11 because R.id.btnBackPersonalPass was put at 11.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root layout and slot 1 is textView61. Their tags served only to find them,
        // so both are reset to null once they are mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView61.setTag(null);
        setRootTag(root);
        // Flags start at -1L. This call replaces them with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 bit is dropped. That is harmless,
                // because the 0x3 mask in executeBindings treats 0x2 as a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1L, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled, the same id setItem announces. Any other id returns
        // false, telling the caller the variable does not belong to this layout.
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
            // Bit 0x1 marks the item as changed. notifyPropertyChanged(2) then tells observers,
            // and requestRebind queues the view update instead of running it at once.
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
        // The flags are copied and zeroed inside the lock. A setItem that arrives during the pass
        // therefore sets a fresh bit and causes another pass, not a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPP item = mItem;
        java.lang.String itemIndicationTitle = null;
        pe.com.lorletix.movistarcontigo.entity.personalpass.IndicationAccess itemIndication = null;

        // The mask 0x3 tests both bits. After setItem the flags are 0x1, after invalidateAll they
        // are 0x2, and either gives a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {
                // If the item or its indication is null, the title stays null and the text view is
                // set with null.
                if (item != null) {
                    itemIndication = item.getIndication();
                }
                if (itemIndication != null) {
                    itemIndicationTitle = itemIndication.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only textView61 is written here. The other views keep whatever the layout gave them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView61, itemIndicationTitle);
        }
    }
}
