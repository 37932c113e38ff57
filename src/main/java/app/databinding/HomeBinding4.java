/*
 * Exposes typed references to the views of a home layout, together with the MineViewModel bound to
 * it. The layout includes images, constraint and linear layouts, four recycler views, a swipe
 * refresh container, a pager, a toolbar, six text views and a footer view. Each view field is
 * public and final and is set once in the constructor, from arguments a subclass provides in the
 * declared parameter order, so callers use the fields instead of looking views up. The abstract
 * androidx ViewDataBinding methods are left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.BetterViewPager;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.viewmodel.MineViewModel;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public abstract class HomeBinding4 extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * Typed as the XUI library's RadiusImageView rather than ImageView, so a subclass must pass
     * that widget type in this position.
     */
    public final RadiusImageView radiusImageView1;
    public final RadiusImageView radiusImageView2;
    public final RadiusImageView radiusImageView3;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final RadiusImageView radiusImageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    public final LinearLayout layout1;
    public final ConstraintLayout constraintLayout4;
    public final ConstraintLayout constraintLayout5;
    /**
     * Typed as SwipeRefreshLayout, so callers can set a refresh listener or toggle the refreshing
     * indicator directly through this field.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout constraintLayout6;
    public final ConstraintLayout constraintLayout7;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final RecyclerView recyclerView3;
    public final RecyclerView recyclerView4;
    public final LinearLayout layout2;
    /**
     * Declared with the BetterViewPager type, so the subclass must supply exactly that pager class
     * here.
     */
    public final BetterViewPager viewPager;
    public final Toolbar toolbar;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    /**
     * A plain View, so only generic View operations such as visibility changes are available
     * through this field.
     */
    public final View viewFooter;
    /**
     * Protected and left null by the constructor; only a subclass can assign it.
     */
    protected MineViewModel viewModel;
    /**
     * The 33 view arguments are stored in the order they arrive. Swapping two arguments of the
     * same type, such as two RecyclerView values, still compiles but attaches the wrong view to a
     * field.
     */
    protected HomeBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, RadiusImageView radiusImageView1, RadiusImageView radiusImageView2
        , RadiusImageView radiusImageView3, ImageView imageView2, ImageView imageView3
        , ImageView imageView4, RadiusImageView radiusImageView4, ImageView imageView5
        , ImageView imageView6, ConstraintLayout constraintLayout1
        , ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3
        , LinearLayout layout1, ConstraintLayout constraintLayout4
        , ConstraintLayout constraintLayout5, SwipeRefreshLayout refreshLayout
        , ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7
        , RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3
        , RecyclerView recyclerView4, LinearLayout layout2, BetterViewPager viewPager
        , Toolbar toolbar, TextView textView1, TextView textView2, TextView textView3
        , TextView textView4, TextView textView5, TextView textView6, View viewFooter) {
        // Java requires the super call first, so the binding component, root and local field count
        // reach ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.radiusImageView1 = radiusImageView1;
        this.radiusImageView2 = radiusImageView2;
        this.radiusImageView3 = radiusImageView3;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.radiusImageView4 = radiusImageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.layout1 = layout1;
        this.constraintLayout4 = constraintLayout4;
        this.constraintLayout5 = constraintLayout5;
        this.refreshLayout = refreshLayout;
        this.constraintLayout6 = constraintLayout6;
        this.constraintLayout7 = constraintLayout7;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.layout2 = layout2;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.viewFooter = viewFooter;
    }
}
