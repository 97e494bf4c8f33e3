/*
 * Concrete binding for the approval-request row: it finds claItem and five text views. In each
 * binding pass it copies nombreApellidoEmpleado, fechaSolicitud, fechaInicio, fechaFin and
 * cantidadDias of the current VacationRequestSources into those views. setItem and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits and,
 * when either is set, reads every field once and writes all five views. Plain text goes through
 * TextViewBindingAdapter.setText, while the three date strings are handed to ComponentAdapter
 * methods together with their views.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemApproveVacationBindingImpl extends ItemApproveVacationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because no view is looked up by id; all six views come from tagged positions in
     * the layout, with claItem as the root in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables

    private long mDirtyFlags = -1L;

    public ItemApproveVacationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root claItem, plus five text views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemApproveVacationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // claItem is read from the superclass field set just above, because the root is passed up
        // to the parent constructor rather than stored here.
        this.claItem.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass fills all five views even before setItem.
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
            // Only variable id 2 maps to item; any other id returns false and changes nothing.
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
            // OR-ing keeps a pending invalidate-all bit, so one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // notifyPropertyChanged(2) uses the same id that setVariable accepts; requestRebind defers
        // the view writes to executeBindings.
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
        pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources item = mItem;
        // item.nombreApellidoEmpleado
        java.lang.String itemNombreApellidoEmpleado = null;
        // item.fechaSolicitud
        java.lang.String itemFechaSolicitud = null;
        // item.fechaInicio
        java.lang.String itemFechaInicio = null;
        // item.fechaFin
        java.lang.String itemFechaFin = null;
        // item.cantidadDias
        java.lang.Integer itemCantidadDias = null;
        // item.cantidadDias.toString()
        java.lang.String itemCantidadDiasToString = null;

        // For example, after setItem the flags are 0x1, and 0x1 & 0x3 = 1, so the fields are read;
        // a later pass with flags of 0 skips both blocks, and the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every local stays null, so all five views receive null.
                if (item != null) {
                    // read item.nombreApellidoEmpleado
                    itemNombreApellidoEmpleado = item.getNombreApellidoEmpleado();
                    // read item.fechaSolicitud
                    itemFechaSolicitud = item.getFechaSolicitud();
                    // read item.fechaInicio
                    itemFechaInicio = item.getFechaInicio();
                    // read item.fechaFin
                    itemFechaFin = item.getFechaFin();
                    // read item.cantidadDias
                    itemCantidadDias = item.getCantidadDias();
                }


                // cantidadDias is an Integer and may be null, so it is converted only when
                // present. For example, 15 becomes "15", while null leaves the day-count text
                // null.
                if (itemCantidadDias != null) {
                    // read item.cantidadDias.toString()
                    itemCantidadDiasToString = itemCantidadDias.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemNombreApellidoEmpleado);
            // The raw fechaSolicitud string goes to ComponentAdapter.solicitudFecha with its view,
            // and fechaInicio and fechaFin go to dateChangeFormat. What reaches the screen,
            // including for null, is decided in those methods.
            pe.com.lorletix.movistarcontigo.util.ComponentAdapter.solicitudFecha(this.mboundView2, itemFechaSolicitud);
            pe.com.lorletix.movistarcontigo.util.ComponentAdapter.dateChangeFormat(this.mboundView3, itemFechaInicio);
            pe.com.lorletix.movistarcontigo.util.ComponentAdapter.dateChangeFormat(this.mboundView4, itemFechaFin);
            // The day count is written as the decimal string from Integer.toString.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCantidadDiasToString);
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
