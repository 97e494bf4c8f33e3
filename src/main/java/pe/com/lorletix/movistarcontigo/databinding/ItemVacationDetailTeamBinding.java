/*
 * Declares the typed handle for a team vacation detail row. The static inflate and bind methods
 * return an instance for R.layout.item_vacation_detail_team. The public final fields give direct
 * access to the card, an image and ten text views. Subclasses provide setItem for the
 * VacationRequestSources item, and getItem returns what was last set. Overloads without a
 * component argument delegate with DataBindingUtil's default component.
 */
package pe.com.lorletix.movistarcontigo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pe.com.lorletix.movistarcontigo.R;
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources;

/**
 * Base binding for R.layout.item_vacation_detail_team: one vacation period, its dates, state and days;
 * the adapter and VacationPreviewCustomView fill them.
 */
public abstract class ItemVacationDetailTeamBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and never reassigned. Code that fills
     * the row writes to these views directly.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cviContent;
    @NonNull
    public final android.widget.ImageView imageView26;
    @NonNull
    public final android.widget.TextView lblState;
    @NonNull
    public final android.widget.TextView tviAnoEnd;
    @NonNull
    public final android.widget.TextView tviAnoStart;
    @NonNull
    public final android.widget.TextView tviCantidadDias;
    @NonNull
    public final android.widget.TextView tviDayEnd;
    @NonNull
    public final android.widget.TextView tviDayStart;
    /**
     * Like the other text views, this one is exposed so that callers can set its text, visibility
     * or click handling themselves.
     */
    @NonNull
    public final android.widget.TextView tviGoReSchedule;
    @NonNull
    public final android.widget.TextView tviMothEnd;
    @NonNull
    public final android.widget.TextView tviMothStart;

    @Bindable
    protected VacationRequestSources mItem;

    /**
     * The subclass passes all eleven views in this fixed parameter order. Reordering the
     * parameters would put views in the wrong fields without any compile error, because ten of
     * them share the same TextView type.
     */
    protected ItemVacationDetailTeamBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.cardview.widget.CardView cviContent, @NonNull android.widget.ImageView imageView26, @NonNull android.widget.TextView lblState, @NonNull android.widget.TextView tviAnoEnd, @NonNull android.widget.TextView tviAnoStart, @NonNull android.widget.TextView tviCantidadDias, @NonNull android.widget.TextView tviDayEnd, @NonNull android.widget.TextView tviDayStart, @NonNull android.widget.TextView tviGoReSchedule, @NonNull android.widget.TextView tviMothEnd, @NonNull android.widget.TextView tviMothStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cviContent = cviContent;
        this.imageView26 = imageView26;
        this.lblState = lblState;
        this.tviAnoEnd = tviAnoEnd;
        this.tviAnoStart = tviAnoStart;
        this.tviCantidadDias = tviCantidadDias;
        this.tviDayEnd = tviDayEnd;
        this.tviDayStart = tviDayStart;
        this.tviGoReSchedule = tviGoReSchedule;
        this.tviMothEnd = tviMothEnd;
        this.tviMothStart = tviMothStart;
    }

    public abstract void setItem(@Nullable VacationRequestSources Item);

    @Nullable
    public VacationRequestSources getItem() {
        return mItem;
    }

    @NonNull
    public static ItemVacationDetailTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVacationDetailTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies the layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemVacationDetailTeamBinding>inflateInternal(inflater, R.layout.item_vacation_detail_team, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVacationDetailTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVacationDetailTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the view comes back detached.
        return androidx.databinding.ViewDataBinding.<ItemVacationDetailTeamBinding>inflateInternal(inflater, R.layout.item_vacation_detail_team, null, false, component);
    }
    @NonNull
    public static ItemVacationDetailTeamBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVacationDetailTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast works only for views inflated from item_vacation_detail_team.
        return (ItemVacationDetailTeamBinding)bind(component, view, R.layout.item_vacation_detail_team);
    }
}
