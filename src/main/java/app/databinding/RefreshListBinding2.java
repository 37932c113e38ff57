/*
 * Holds typed references to the views of a list screen: a toolbar and title, top and bottom views,
 * a swipe-to-refresh container, a RecyclerView and an empty-state layout. A concrete subclass
 * finds the views and passes them to the constructor, which stores each one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.PlanDetailViewModel;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewTop;
    @Bindable
    protected PlanDetailViewModel mViewModel;

    /**
     * Arguments are matched by position; viewTop and viewBottom share a type, so swapping them
     * compiles but wires the wrong views.
     */
    protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            View viewTop, View viewBottom, SwipeRefreshLayout refreshLayout,
            LinearLayout emptyLayout, RecyclerView recyclerView, Toolbar toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTop = viewTop;
        this.viewBottom = viewBottom;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
}
