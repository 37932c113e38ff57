/*
 * Abstract binding for a guide layout that exposes skip and enter text views, six GuideDotView
 * indicators, a start image, a bottom bar and a ViewPager as public final fields. A subclass
 * constructor resolves these views from the inflated layout and hands them in. The EnterViewModel
 * in mViewModel is what that subclass reads when it recomputes which views are shown.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrotra.maiganapp.viewmodel.EnterViewModel;
import com.dorrotra.maiganapp.widget.GuideDotView;

public abstract class GuideBinding extends ViewDataBinding {

    protected EnterViewModel mViewModel;

    /**
     * The arguments arrive in parameter order, which differs from the field order below
     * (startImage before bottomBar), so callers must follow this list, not the fields.
     */
    protected GuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSkip,
        TextView tvEnter, GuideDotView guideDot0, GuideDotView guideDot1, GuideDotView guideDot2,
        GuideDotView guideDot3, GuideDotView guideDot4, GuideDotView guideDot5, ImageView startImage,
        LinearLayout bottomBar, ViewPager guideViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSkip = tvSkip;
        this.tvEnter = tvEnter;
        this.guideDot0 = guideDot0;
        this.guideDot1 = guideDot1;
        this.guideDot2 = guideDot2;
        this.guideDot3 = guideDot3;
        this.guideDot4 = guideDot4;
        this.guideDot5 = guideDot5;
        this.startImage = startImage;
        this.bottomBar = bottomBar;
        this.guideViewPager = guideViewPager;
    }

    public final TextView tvSkip;

    public final TextView tvEnter;

    public final GuideDotView guideDot0;

    public final GuideDotView guideDot1;

    public final GuideDotView guideDot2;

    public final GuideDotView guideDot3;

    public final GuideDotView guideDot4;

    public final GuideDotView guideDot5;

    public final LinearLayout bottomBar;

    public final ImageView startImage;

    public final ViewPager guideViewPager;
}
