/*
 * Holds typed references to the views of a report screen: a toolbar, header and footer layouts, a
 * score text with an icon and a badge, a card, a line chart and a radar chart, three label texts,
 * several linear layouts, twelve value texts and three dividers, plus a PulseWaveViewModel2 to
 * bind. A concrete subclass finds each view and passes it to the constructor, which stores it in a
 * final field. Nothing in this file reads the view model or sets view values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.PulseWaveViewModel2;
import com.dorrotra.maiganapp.widget.IndicatorLineChartView;
import com.dorrotra.maiganapp.widget.RadarGraphView;

public abstract class ReportChartBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardChart;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clTop;
    /**
     * Typed as the app's own IndicatorLineChartView, so code using it can call that widget's
     * methods without a cast.
     */
    @NonNull
    public final IndicatorLineChartView lineChart;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final ImageView ivCenter;
    @NonNull
    public final ImageView ivExtra;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final LinearLayout llOne;
    @NonNull
    public final LinearLayout llThree;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final LinearLayout llTwo;
    @NonNull
    public final RadarGraphView radarChart;
    @NonNull
    public final RelativeLayout rlFooter;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLabel1;
    @NonNull
    public final TextView tvLabel2;
    @NonNull
    public final TextView tvLabel3;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvValue1;
    @NonNull
    public final TextView tvValue10;
    @NonNull
    public final TextView tvValue11;
    @NonNull
    public final TextView tvValue12;
    @NonNull
    public final TextView tvValue2;
    @NonNull
    public final TextView tvValue3;
    @NonNull
    public final TextView tvValue4;
    @NonNull
    public final TextView tvValue5;
    @NonNull
    public final TextView tvValue6;
    @NonNull
    public final TextView tvValue7;
    @NonNull
    public final TextView tvValue8;
    @NonNull
    public final TextView tvValue9;
    @NonNull
    public final View vDivider1;
    @NonNull
    public final View vDivider2;
    @NonNull
    public final View vDivider3;
    @Bindable
    protected PulseWaveViewModel2 mViewModel;

    /**
     * The 37 views arrive by position, in an order that differs from the field order: the dividers
     * come first, the twelve value texts come near the end and vDivider3 comes last. Many
     * parameters share a type, so a caller that swaps two TextViews or two ImageViews still
     * compiles but wires the wrong views; keep this list and the caller's argument list in step.
     */
    protected ReportChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View vDivider1, View vDivider2, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3,
            ImageView ivIcon, RelativeLayout rlHeader, TextView tvScore, ImageView ivBadge,
            CardView cardChart, ImageView ivLeft, ImageView ivCenter, ImageView ivRight,
            ConstraintLayout clTop, LinearLayout llTop, ConstraintLayout clBottom,
            LinearLayout llOne, LinearLayout llTwo, LinearLayout llThree,
            IndicatorLineChartView lineChart, RadarGraphView radarChart, RelativeLayout rlFooter,
            Toolbar toolbar, ImageView ivExtra, TextView tvValue1, TextView tvValue2,
            TextView tvValue3, TextView tvValue4, TextView tvValue5, TextView tvValue6,
            TextView tvValue7, TextView tvValue8, TextView tvValue9, TextView tvValue10,
            TextView tvValue11, TextView tvValue12, View vDivider3) {
        // _localFieldCount tells the library how many observable fields the subclass will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.vDivider1 = vDivider1;
        this.vDivider2 = vDivider2;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.ivIcon = ivIcon;
        this.rlHeader = rlHeader;
        this.tvScore = tvScore;
        this.ivBadge = ivBadge;
        this.cardChart = cardChart;
        this.ivLeft = ivLeft;
        this.ivCenter = ivCenter;
        this.ivRight = ivRight;
        this.clTop = clTop;
        this.llTop = llTop;
        this.clBottom = clBottom;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.llThree = llThree;
        this.lineChart = lineChart;
        this.radarChart = radarChart;
        this.rlFooter = rlFooter;
        this.toolbar = toolbar;
        this.ivExtra = ivExtra;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
        this.tvValue5 = tvValue5;
        this.tvValue6 = tvValue6;
        this.tvValue7 = tvValue7;
        this.tvValue8 = tvValue8;
        this.tvValue9 = tvValue9;
        this.tvValue10 = tvValue10;
        this.tvValue11 = tvValue11;
        this.tvValue12 = tvValue12;
        // vDivider3 is assigned last, matching its place at the end of the parameter list.
        this.vDivider3 = vDivider3;
    }
}
