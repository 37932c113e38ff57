/*
 * Holds final, public references to every view of a dashboard layout, plus a protected
 * DashboardViewModel slot, as an abstract ViewDataBinding base. A subclass constructor hands each
 * view to the single protected constructor. That constructor passes the binding component, root
 * and observable-slot count up to ViewDataBinding, then stores the views; nothing here touches
 * them afterwards. The view model stays null until a subclass setter assigns it, so code reading
 * mViewModel must allow for null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotra.maiganapp.widget.EcgDisplayGraphView;
import com.dorrotra.maiganapp.widget.UnreadImageView;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Abstract because it implements none of ViewDataBinding's binding methods; a concrete subclass
 * must supply invalidateAll, hasPendingBindings, setVariable, onFieldChange and executeBindings,
 * as ListBinding and LoginBinding do for their own bases.
 */
public abstract class HomeBinding extends ViewDataBinding {
    /**
     * Not set by the constructor, so it holds null until a subclass assigns it; it is the only
     * non-final field, and so the only member that can change after construction.
     */
    protected com.dorrotra.maiganapp.viewmodel.DashboardViewModel mViewModel;
    public final View dividerView;
    public final CardView cardFirst;
    /**
     * A widget from the app's own widget package; this class only stores the reference and never
     * configures the graph.
     */
    public final EcgDisplayGraphView ecgGraphView;
    public final LineChartView lineChartView;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final CardView cardFourth;
    public final CardView cardFifth;
    public final View dividerFirst;
    public final View dividerSecond;
    public final View dividerThird;
    public final View dividerFourth;
    public final View dividerFifth;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    /**
     * The five unread markers arrive as separate parameters and fields rather than as an array, so
     * code that updates all of them has to name each one.
     */
    public final UnreadImageView unreadTip;
    public final UnreadImageView unreadTip2;
    public final UnreadImageView unreadTip3;
    public final UnreadImageView unreadTip4;
    public final UnreadImageView unreadTip5;
    public final ImageView imageThird;
    public final LinearLayout layoutFirst;
    public final ConstraintLayout constraintFirst;
    public final ConstraintLayout constraintSecond;
    public final LinearLayout layoutSecond;
    /**
     * Three refresh containers are stored here, and this base attaches no listener to any of them.
     */
    public final SwipeRefreshLayout refreshFirst;
    public final SwipeRefreshLayout refreshSecond;
    public final SwipeRefreshLayout refreshThird;
    public final View dividerSixth;
    public final View dividerSeventh;
    public final View dividerEighth;
    public final View dividerNinth;
    public final Toolbar toolbar;
    /**
     * The text views run from textFirst to textTwentyFifth in both the field list and the
     * parameter list, so each one is matched to a layout view purely by its position in the
     * constructor call.
     */
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    public final TextView textSeventh;
    public final TextView textEighth;
    public final TextView textNinth;
    public final TextView textTenth;
    public final TextView textEleventh;
    public final TextView textTwelfth;
    public final TextView textThirteenth;
    public final TextView textFourteenth;
    public final TextView textFifteenth;
    public final TextView textSixteenth;
    public final TextView textSeventeenth;
    public final TextView textEighteenth;
    public final TextView textNineteenth;
    public final TextView textTwentieth;
    public final TextView textTwentyFirst;
    public final TextView textTwentySecond;
    public final TextView textTwentyThird;
    public final TextView textTwentyFourth;
    public final TextView textTwentyFifth;
  /**
   * A subclass must pass every view in exactly this order. Many neighbouring parameters share a
   * type, such as the runs of CardView, View and TextView arguments, so a swapped pair still
   * compiles and silently stores the wrong view in a field.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , CardView cardFirst
        , EcgDisplayGraphView ecgGraphView
        , LineChartView lineChartView
        , CardView cardSecond
        , CardView cardThird
        , CardView cardFourth
        , CardView cardFifth
        , View dividerFirst
        , View dividerSecond
        , View dividerThird
        , View dividerFourth
        , View dividerFifth
        , ImageView imageFirst
        , ImageView imageSecond
        , UnreadImageView unreadTip
        , UnreadImageView unreadTip2
        , UnreadImageView unreadTip3
        , UnreadImageView unreadTip4
        , UnreadImageView unreadTip5
        , ImageView imageThird
        , LinearLayout layoutFirst
        , ConstraintLayout constraintFirst
        , ConstraintLayout constraintSecond
        , LinearLayout layoutSecond
        , SwipeRefreshLayout refreshFirst
        , SwipeRefreshLayout refreshSecond
        , SwipeRefreshLayout refreshThird
        , View dividerSixth
        , View dividerSeventh
        , View dividerEighth
        , View dividerNinth
        , Toolbar toolbar
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
        , TextView textFourth
        , TextView textFifth
        , TextView textSixth
        , TextView textSeventh
        , TextView textEighth
        , TextView textNinth
        , TextView textTenth
        , TextView textEleventh
        , TextView textTwelfth
        , TextView textThirteenth
        , TextView textFourteenth
        , TextView textFifteenth
        , TextView textSixteenth
        , TextView textSeventeenth
        , TextView textEighteenth
        , TextView textNineteenth
        , TextView textTwentieth
        , TextView textTwentyFirst
        , TextView textTwentySecond
        , TextView textTwentyThird
        , TextView textTwentyFourth
        , TextView textTwentyFifth
        ) {
        // Must run first, as Java requires. It gives ViewDataBinding the root and
        // _localFieldCount, the number of observable slots a subclass may register, before any
        // view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one argument into its final field. These lines are the only place
        // the fields are ever set, and a null argument stays null for the life of the binding.
        this.dividerView = dividerView;
        this.cardFirst = cardFirst;
        this.ecgGraphView = ecgGraphView;
        this.lineChartView = lineChartView;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.unreadTip = unreadTip;
        this.unreadTip2 = unreadTip2;
        this.unreadTip3 = unreadTip3;
        this.unreadTip4 = unreadTip4;
        this.unreadTip5 = unreadTip5;
        this.imageThird = imageThird;
        this.layoutFirst = layoutFirst;
        this.constraintFirst = constraintFirst;
        this.constraintSecond = constraintSecond;
        this.layoutSecond = layoutSecond;
        this.refreshFirst = refreshFirst;
        this.refreshSecond = refreshSecond;
        this.refreshThird = refreshThird;
        this.dividerSixth = dividerSixth;
        this.dividerSeventh = dividerSeventh;
        this.dividerEighth = dividerEighth;
        this.dividerNinth = dividerNinth;
        this.toolbar = toolbar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.textThirteenth = textThirteenth;
        this.textFourteenth = textFourteenth;
        this.textFifteenth = textFifteenth;
        this.textSixteenth = textSixteenth;
        this.textSeventeenth = textSeventeenth;
        this.textEighteenth = textEighteenth;
        this.textNineteenth = textNineteenth;
        this.textTwentieth = textTwentieth;
        this.textTwentyFirst = textTwentyFirst;
        this.textTwentySecond = textTwentySecond;
        this.textTwentyThird = textTwentyThird;
        this.textTwentyFourth = textTwentyFourth;
        this.textTwentyFifth = textTwentyFifth;
    }
}
