/*
 * Holds references to fifteen views that a subclass constructor hands over, and exposes them as
 * final fields that callers use directly. It also keeps the view model field and leaves its setter
 * to the subclass. Nothing here reads the view model or touches the views after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hookedonplay.decoviewlib.DecoView;
import com.dorrotra.maiganapp.viewmodel.LookForPulseViewModel;
import com.dorrotra.maiganapp.widget.PulseWaveGraphView;
import com.youth.banner.Banner;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Holds the home video card's views. Unlike the other page bindings it keeps no separate root
 * field.
 */
public abstract class ScanGuideBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor, from whatever view the subclass passes
     * in that position.
     */
    public final ImageView ivCover;
    public final LinearLayout layoutTop;
    public final TextView tvTitle;
    public final DecoView decoView;
    public final PulseWaveGraphView pulseWave;
    public final ImageView ivIcon;
    public final ConstraintLayout layoutMain;
    public final ConstraintLayout layoutBottom;
    public final Banner banner;
    public final LinearLayout layoutVideo;
    public final VideoView videoView;
    public final TextView tvTime;
    public final RelativeLayout layoutOverlay;
    public final LinearLayout layoutFooter;
    public final TextView tvFooter;
    /**
     * Written only by a subclass, through its setViewModel. This class never reads it.
     */
    protected LookForPulseViewModel mViewModel;

    /**
     * Several parameters share a type (two ConstraintLayouts, three LinearLayouts, three
     * TextViews). Swapping two compiles and binds the wrong view, so the order must match the
     * subclass slot casts.
     */
    protected ScanGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, LinearLayout layoutTop, TextView tvTitle, DecoView decoView, PulseWaveGraphView pulseWave, ImageView ivIcon, ConstraintLayout layoutMain, ConstraintLayout layoutBottom, Banner banner, LinearLayout layoutVideo, VideoView videoView, TextView tvTime, RelativeLayout layoutOverlay, LinearLayout layoutFooter, TextView tvFooter) {
        // The component, root and observed-field count go to ViewDataBinding unchanged before the
        // view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.layoutTop = layoutTop;
        this.tvTitle = tvTitle;
        this.decoView = decoView;
        this.pulseWave = pulseWave;
        this.ivIcon = ivIcon;
        this.layoutMain = layoutMain;
        this.layoutBottom = layoutBottom;
        this.banner = banner;
        this.layoutVideo = layoutVideo;
        this.videoView = videoView;
        this.tvTime = tvTime;
        this.layoutOverlay = layoutOverlay;
        this.layoutFooter = layoutFooter;
        this.tvFooter = tvFooter;
    }

    /**
     * Each subclass decides whether storing the view model also schedules a rebind.
     */
    public abstract void setViewModel(LookForPulseViewModel viewModel);
}
