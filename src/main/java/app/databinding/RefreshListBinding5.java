/*
 * Keeps typed references to the views of a refreshable list layout, together with the
 * PulseWaveViewModel bound to it. The layout has a swipe refresh container, a recycler view, an
 * error view, a content layout and a toolbar. A subclass supplies the views and implements the
 * binding hooks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.PulseWaveViewModel;

public abstract class RefreshListBinding5 extends ViewDataBinding {
    public final View backgroundView;
    /**
     * Typed as a plain View, so only generic View operations such as visibility changes are
     * available through it.
     */
    public final View error;
    public final SwipeRefreshLayout layoutRefresh;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Left null by the constructor until a subclass setter assigns it.
     */
    protected PulseWaveViewModel viewModel;
    protected RefreshListBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , View backgroundView, View error, SwipeRefreshLayout layoutRefresh
        , LinearLayout contentLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.error = error;
        this.layoutRefresh = layoutRefresh;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
