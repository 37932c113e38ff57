/*
 * Base binding for a measurement screen. Alongside standard text views, icons and layout
 * containers, it exposes a Chronometer, two DotColorfulView markers, a DecoView and a
 * PulseWaveGraphView, plus a protected MeasurePwViewModel slot. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding and stores each of the
 * twenty-six view references once.
 */
package app.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hookedonplay.decoviewlib.DecoView;
import com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel;
import com.dorrotra.maiganapp.widget.DotColorfulView;
import com.dorrotra.maiganapp.widget.PulseWaveGraphView;

public abstract class MonitorPageBinding extends ViewDataBinding {
    /**
     * A view the subclass supplies. It is separate from the _root given to the superclass.
     */
    public final View root;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final Chronometer chronometer;
    public final View divider;
    public final DotColorfulView dotLeft;
    public final DotColorfulView dotRight;
    public final DecoView decoView;
    public final PulseWaveGraphView pulseWave;
    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final ImageView ivIcon3;
    public final ImageView ivIcon4;

    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutBottom;
    public final LinearLayout layoutChart;
    public final RelativeLayout layoutOverlay;
    public final RelativeLayout layoutBanner;
    public final LinearLayout layoutFooter;
    public final Toolbar toolbar;
    public final TextView tvValue1;
    public final TextView tvValue2;
    public final TextView tvValue3;
    public final TextView tvValue4;
    public final TextView tvValue5;
    public final TextView tvValue6;
    /**
     * Nothing in this class assigns it, so it is null until a subclass sets a view model.
     */
    protected MeasurePwViewModel mViewModel;

    /**
     * The parameters are assigned by position, and many share a type (ten TextViews, four
     * ImageViews, two DotColorfulViews, and matching layout pairs). A subclass that reorders them
     * still compiles but binds the wrong views.
     */
    protected MonitorPageBinding(Object _bindingComponent, View _root, int _localFieldCount, View root, TextView tvTitle, TextView tvSubtitle, Chronometer chronometer, View divider, DotColorfulView dotLeft, DotColorfulView dotRight, DecoView decoView, PulseWaveGraphView pulseWave, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3, ImageView ivIcon4, ConstraintLayout layoutTop, ConstraintLayout layoutBottom, LinearLayout layoutChart, RelativeLayout layoutOverlay, RelativeLayout layoutBanner, LinearLayout layoutFooter, Toolbar toolbar, TextView tvValue1, TextView tvValue2, TextView tvValue3, TextView tvValue4, TextView tvValue5, TextView tvValue6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.chronometer = chronometer;
        this.divider = divider;
        this.dotLeft = dotLeft;
        this.dotRight = dotRight;
        this.decoView = decoView;
        this.pulseWave = pulseWave;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.layoutChart = layoutChart;
        this.layoutOverlay = layoutOverlay;
        this.layoutBanner = layoutBanner;
        this.layoutFooter = layoutFooter;
        this.toolbar = toolbar;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
        this.tvValue5 = tvValue5;
        this.tvValue6 = tvValue6;
    }
}
