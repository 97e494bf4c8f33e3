/*
 * Gives typed access to the item_sections_info layout and its bound Content variable. It exposes
 * two ConstraintLayouts (a title area and a download area), a CardView around the download area,
 * and a LinearLayout for section content. The static inflate and bind methods create or attach the
 * binding through ViewDataBinding, defaulting to DataBindingUtil's default component. A concrete
 * subclass implements setItem, and getItem returns the stored value.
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
import pe.com.lorletix.movistarcontigo.entity.health.Content;

/**
 * Base binding for R.layout.item_sections_info: a section title (or its download card) and the
 * content view that lists what the section holds.
 */
public abstract class ItemSectionsInfoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout claContentDownload;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout claTitle;
    @NonNull
    public final androidx.cardview.widget.CardView cviContentDownload;
    @NonNull
    public final android.widget.LinearLayout viewContetnComponent;

    @Bindable
    protected Content mItem;

    protected ItemSectionsInfoBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout claContentDownload, @NonNull androidx.constraintlayout.widget.ConstraintLayout claTitle, @NonNull androidx.cardview.widget.CardView cviContentDownload, @NonNull android.widget.LinearLayout viewContetnComponent) {
        // The subclass passes the views in after mapping the inflated layout, so each field is
        // non-null and fixed from here on.
        super(_bindingComponent, _root, _localFieldCount);
        this.claContentDownload = claContentDownload;
        this.claTitle = claTitle;
        this.cviContentDownload = cviContentDownload;
        this.viewContetnComponent = viewContetnComponent;
    }

    public abstract void setItem(@Nullable Content Item);

    @Nullable
    public Content getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSectionsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSectionsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is null, LayoutInflater ignores attachToRoot and the view is returned detached.
        return androidx.databinding.ViewDataBinding.<ItemSectionsInfoBinding>inflateInternal(inflater, R.layout.item_sections_info, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSectionsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSectionsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false: the returned root view has no parent until the caller adds it.
        return androidx.databinding.ViewDataBinding.<ItemSectionsInfoBinding>inflateInternal(inflater, R.layout.item_sections_info, null, false, component);
    }
    @NonNull
    public static ItemSectionsInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSectionsInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_sections_info layout, because the result of the
        // lookup by that layout id is cast to this type.
        return (ItemSectionsInfoBinding)bind(component, view, R.layout.item_sections_info);
    }
}
