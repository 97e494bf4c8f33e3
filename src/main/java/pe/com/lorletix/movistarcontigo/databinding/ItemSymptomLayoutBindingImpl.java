/*
 * Fills the item_symptom_layout views from a QuestionPersonalPass item: the icon goes into
 * imageView23 through ComponentAdapter.loadImage and the question goes into textView59. Nine views
 * are gathered into one array at construction. Six are found by id through sViewsWithIds and
 * three, including the root LinearLayout, are found by their tags, which are cleared afterwards.
 * setItem and invalidateAll set a dirty bit and request a rebind. executeBindings clears the bits
 * under the lock and rewrites both views when either bit was set.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass;

public class ItemSymptomLayoutBindingImpl extends ItemSymptomLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to array slots 3 to 8. Slots 0 to 2 are left for the tagged views that receive
    // data.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tviTile, 3);
    sViewsWithIds.put(R.id.clacontent, 4);
    sViewsWithIds.put(R.id.linearLayout8, 5);
    sViewsWithIds.put(R.id.tviSi, 6);
    sViewsWithIds.put(R.id.tviNo, 7);
    sViewsWithIds.put(R.id.linearLayout9, 8);
  }
  /**
   * Root LinearLayout, kept here because the base class has no field for it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public ItemSymptomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemSymptomLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    this.imageView23.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView59.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, so the first bind pass sees all the views.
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
    if (2 == variableId) {
      setItem((QuestionPersonalPass) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable QuestionPersonalPass Item) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mItem is read once into a local, so both getters use the same object even if setItem runs in
    // the meantime.
    pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass item = mItem;
    java.lang.String itemQuestion = null;
    java.lang.String itemIcon = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item both values stay null and are still passed on. The views are updated
        // with null rather than keeping the previous values.
        if (item != null) {
            // read item.question
            itemQuestion = item.getQuestion();
            // read item.icon
            itemIcon = item.getIcon();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        pe.com.lorletix.movistarcontigo.util.ComponentAdapter.loadImage(this.imageView23, itemIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView59, itemQuestion);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
