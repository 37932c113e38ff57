/*
 * Exposes four views of a list layout as final fields, with a protected MedicationPlanViewModel
 * slot. A subclass supplies the views once through the constructor, and they stay fixed after
 * that.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView emptyText;

    public final RecyclerView listView;

    public final Toolbar toolbar;

    protected com.dorrotra.maiganapp.viewmodel.MedicationPlanViewModel mViewModel;

    /**
     * titleText and emptyText are adjacent TextView parameters, so exchanging them compiles but
     * binds each field to the other view.
     */
    protected ListPageBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleText,
            TextView emptyText,
            RecyclerView listView,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.listView = listView;
        this.toolbar = toolbar;
    }
}
