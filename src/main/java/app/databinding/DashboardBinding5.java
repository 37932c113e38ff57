/*
 * Holds the views of a layout with a header, avatar, content area, three swipe-refresh containers,
 * a list, a toolbar and a title as public final fields, plus a view model slot. The constructor
 * forwards the root and the observable slot count to ViewDataBinding and stores the views in
 * parameter order, so a subclass must supply them in exactly that sequence.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.WeeklyReportViewModel;

public abstract class DashboardBinding5 extends ViewDataBinding {

    public final View headerView;
    public final ImageView avatarView;
    public final ConstraintLayout contentLayout;
    /**
     * The three refresh containers share one type, so only their parameter position tells them
     * apart.
     */
    public final SwipeRefreshLayout refreshTop;
    public final SwipeRefreshLayout refreshMiddle;
    public final SwipeRefreshLayout refreshBottom;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView titleText;
    /**
     * This field is not final and starts as null; a subclass assigns it after construction.
     */
    protected WeeklyReportViewModel viewModel;

    protected DashboardBinding5(Object _bindingComponent, View _root, int _localFieldCount
            , View headerView
            , ImageView avatarView
            , ConstraintLayout contentLayout
            , SwipeRefreshLayout refreshTop
            , SwipeRefreshLayout refreshMiddle
            , SwipeRefreshLayout refreshBottom
            , RecyclerView recyclerView
            , Toolbar toolbar
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.refreshTop = refreshTop;
        this.refreshMiddle = refreshMiddle;
        this.refreshBottom = refreshBottom;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
