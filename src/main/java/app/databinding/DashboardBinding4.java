/*
 * Abstract data binding holding fixed references to the views of a layout driven by a
 * MeasurePwViewModel. These include title texts, two DotColorfulView widgets, a DecoView, a
 * PulseWaveGraphView, four icons, six value texts and the panels that hold them. ViewDataBinding
 * receives the binding component, root view and observable count, and every other constructor
 * argument is only stored. The viewModel field is left for a subclass to assign and read.
 */
package app.databinding;

import android.view.View;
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

public abstract class DashboardBinding4 extends ViewDataBinding {
    /**
     * Not assigned here; a subclass decides which of the views below it updates.
     */
    protected MeasurePwViewModel viewModel;
    public final View root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View separator;
    public final DotColorfulView dotViewA;
    public final DotColorfulView dotViewB;
    public final DecoView decoView;
    public final PulseWaveGraphView pulseGraph;
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final ImageView iconD;
    /**
     * The six containers come in three distinct types, so code that casts or adds children must
     * use each field's declared type.
     */
    public final ConstraintLayout topPanel;
    public final ConstraintLayout bottomPanel;
    public final LinearLayout leftPanel;
    public final RelativeLayout rightTopPanel;
    public final RelativeLayout rightBottomPanel;
    public final LinearLayout footerPanel;
    public final Toolbar toolbar;
    public final TextView valueA;
    public final TextView valueB;
    public final TextView valueC;
    public final TextView valueD;
    public final TextView valueE;
    public final TextView valueF;

    /**
     * Order matters. valueA to valueF are all TextView and iconA to iconD are all ImageView, so
     * passing them out of order compiles but binds each name to the wrong view; the caller's
     * argument order must match this list.
     */
    protected DashboardBinding4(Object bindingComponent, View rootView, int localFieldCount, View root, TextView titleText, TextView subtitleText,
                                View separator, DotColorfulView dotViewA, DotColorfulView dotViewB,
                                DecoView decoView, PulseWaveGraphView pulseGraph, ImageView iconA,
                                ImageView iconB, ImageView iconC, ImageView iconD, ConstraintLayout topPanel,
                                ConstraintLayout bottomPanel, LinearLayout leftPanel, RelativeLayout rightTopPanel,
                                RelativeLayout rightBottomPanel, LinearLayout footerPanel, Toolbar toolbar,
                                TextView valueA, TextView valueB, TextView valueC, TextView valueD,
                                TextView valueE, TextView valueF) {
        // Must run first; localFieldCount is the number of observable slots a subclass may
        // register.
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separator = separator;
        this.dotViewA = dotViewA;
        this.dotViewB = dotViewB;
        this.decoView = decoView;
        this.pulseGraph = pulseGraph;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.iconD = iconD;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.leftPanel = leftPanel;
        this.rightTopPanel = rightTopPanel;
        this.rightBottomPanel = rightBottomPanel;
        this.footerPanel = footerPanel;
        this.toolbar = toolbar;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.valueE = valueE;
        this.valueF = valueF;
    }
}
