/*
 * Keeps the item_topic_qualification_sami TextView in step with a QualificationItems item using
 * two dirty bits: 0x1 for the item and 0x2 for a full refresh. setItem and invalidateAll set bits
 * under the object lock and request a rebind. executeBindings takes the bits and clears them in
 * one locked step. If either bit was set, it writes the result of item.getItem() into the
 * TextView, or null when there is no item.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.entity.chatsami.QualificationItems;

public class ItemTopicQualificationSamiBindingImpl extends ItemTopicQualificationSamiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ItemTopicQualificationSamiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has two slots: the root ConstraintLayout at 0 and the TextView at 1. No id map is
    // used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemTopicQualificationSamiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    this.claContentAttachment.setTag(null);
    this.tviAttachments.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the text is set on the first pass even if setItem is never
    // called.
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
    // Any remaining bit, whether item or full refresh, counts as pending.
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
      setItem((QualificationItems) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable QualificationItems Item) {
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
    // Copying and clearing under one lock means a setItem call arriving during this pass sets a
    // fresh bit. That bit triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemItem = null;
    pe.com.lorletix.movistarcontigo.entity.chatsami.QualificationItems item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
            // read item.item
            itemItem = item.getItem();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tviAttachments, itemItem);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
