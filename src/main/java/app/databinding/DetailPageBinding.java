/*
 * Keeps ten views of a detail layout in final public fields, plus a protected DiseaseInfoViewModel
 * slot. Callers reach the views directly through these fields. A subclass resolves the views and
 * hands them to the constructor once, so each field points at the same view for the binding's
 * whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailPageBinding extends ViewDataBinding {

    public final View headerView;

    public final TextView nameText;

    public final ConstraintLayout infoLayout;

    public final ConstraintLayout actionLayout;

    public final RecyclerView topList;

    public final RecyclerView bottomList;

    public final Toolbar toolbar;

    public final TextView priceText;

    public final TextView statusText;

    public final TextView timeText;

    protected com.dorrotra.maiganapp.viewmodel.DiseaseInfoViewModel mViewModel;

    /**
     * Several neighbouring parameters share a type: the two ConstraintLayouts, the two
     * RecyclerViews and the final three TextViews. Swapping such arguments at a call site still
     * compiles but wires the wrong views, so keep the order in step with the field meanings.
     */
    protected DetailPageBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            View headerView,
            TextView nameText,
            ConstraintLayout infoLayout,
            ConstraintLayout actionLayout,
            RecyclerView topList,
            RecyclerView bottomList,
            Toolbar toolbar,
            TextView priceText,
            TextView statusText,
            TextView timeText) {
        // Java requires the super call first; localFieldCount tells the base binding how many
        // observable fields the subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.topList = topList;
        this.bottomList = bottomList;
        this.toolbar = toolbar;
        this.priceText = priceText;
        this.statusText = statusText;
        this.timeText = timeText;
    }
}
