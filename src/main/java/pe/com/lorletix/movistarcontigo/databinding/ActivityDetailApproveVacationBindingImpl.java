/*
 * Concrete binding that copies fields of a VacationRequestSources into five TextViews of the
 * approve-vacation detail layout. The constructor maps the view tree into a 21-slot array, hands
 * the slots to the parent's fields, and calls invalidateAll. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object's lock and writes the item's values into the views. Bit 0x1 means the item changed and
 * 0x2 means a full refresh; either bit rewrites all five texts, and the flags start with every bit
 * set.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;

public class ActivityDetailApproveVacationBindingImpl extends ActivityDetailApproveVacationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout includes no other layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to slots 6 to 20 of the bindings array; slots 0 to 5 are the root and the
        // views with bound expressions, which mapBindings finds by their binding tags rather than
        // by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include6, 6);
        sViewsWithIds.put(R.id.scrollView7, 7);
        sViewsWithIds.put(R.id.textView100, 8);
        sViewsWithIds.put(R.id.view46, 9);
        sViewsWithIds.put(R.id.textView101, 10);
        sViewsWithIds.put(R.id.textView108, 11);
        sViewsWithIds.put(R.id.textView110, 12);
        sViewsWithIds.put(R.id.viewLinear, 13);
        sViewsWithIds.put(R.id.textView114, 14);
        sViewsWithIds.put(R.id.viewLinear3, 15);
        sViewsWithIds.put(R.id.textView115, 16);
        sViewsWithIds.put(R.id.btnApprove, 17);
        sViewsWithIds.put(R.id.btnReject, 18);
        sViewsWithIds.put(R.id.vLoading, 19);
        sViewsWithIds.put(R.id.vLoadingAnimation, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityDetailApproveVacationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 21 slots, indices 0 through 20, so the highest id slot, 20 for
        // vLoadingAnimation, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDetailApproveVacationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.view.View) bindings[6]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            );
        // Slot 0 is the root ConstraintLayout and slot 5 the TextView that shows the day count;
        // neither has a public field in the parent class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view, freeing it; the same is done for
        // every view with a bound expression.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textView92.setTag(null);
        this.tviDataStart.setTag(null);
        this.tviDateEnd.setTag(null);
        this.tviDateRequest.setTag(null);
        // Stores this binding on the root so a later bind call on the same view returns it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if setItem is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, the full-refresh flag; because
                // executeBindings tests 0x3, this alone forces a full rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains, for example after setItem until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the item variable; any other id returns false so the caller knows it
        // was not accepted, and a value that is not a VacationRequestSources throws
        // ClassCastException.
        if (2 == variableId) {
            setItem((pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2 that the item changed, separately from requestRebind,
        // which schedules the view update.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so changes inside the
        // item never trigger a rebind; only setItem or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setItem arriving mid-bind sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNombreApellidoEmpleado = null;
        java.lang.String itemFechaSolicitud = null;
        // The item is read once into a local so the whole pass uses the same object even if
        // setItem runs meanwhile.
        pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources item = mItem;
        java.lang.String itemCantidadDiasText = null;
        java.lang.String itemFechaInicio = null;
        java.lang.Integer itemCantidadDias1 = null;
        java.lang.String itemFechaFin = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every getter value stays null.
                if (item != null) {
                    // read item.nombreApellidoEmpleado
                    itemNombreApellidoEmpleado = item.getNombreApellidoEmpleado();
                    // read item.cantidadDias
                    itemCantidadDias1 = item.getCantidadDias();
                    // read item.fechaSolicitud
                    itemFechaSolicitud = item.getFechaSolicitud();
                    // read item.fechaInicio
                    itemFechaInicio = item.getFechaInicio();
                    // read item.fechaFin
                    itemFechaFin = item.getFechaFin();
                }


                // read item.cantidadDias.toString() + " días"
                itemCantidadDiasText = ((itemCantidadDias1) == (null) ? null : itemCantidadDias1.toString()) + " días";
        }
        // Runs when bit 0x1 or 0x2 is set; the three dates are passed as raw strings to
        // ComponentAdapter.dateChangeFormat for their views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCantidadDiasText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView92, itemNombreApellidoEmpleado);
            pe.com.lorletix.movistarcontigo.util.ComponentAdapter.dateChangeFormat(this.tviDataStart, itemFechaInicio);
            pe.com.lorletix.movistarcontigo.util.ComponentAdapter.dateChangeFormat(this.tviDateEnd, itemFechaFin);
            pe.com.lorletix.movistarcontigo.util.ComponentAdapter.dateChangeFormat(this.tviDateRequest, itemFechaSolicitud);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
