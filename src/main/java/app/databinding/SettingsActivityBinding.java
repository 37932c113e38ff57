/*
 * Exposes the views of a settings screen as final public fields and keeps a protected
 * FriendInfoViewModel slot. Callers reach switches, labels and the toolbar directly through these
 * fields. A concrete subclass resolves every view and passes all of them to the constructor in one
 * call. After that the fields never point at other views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsActivityBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so whatever view class the layout uses here can be supplied.
     */
    public final View headerView;

    public final ImageView avatarImage;

    public final LinearLayout switchContainer;

    /**
     * The four Switch fields are only told apart by their constructor position.
     */
    public final Switch notifySwitch;

    public final Switch soundSwitch;

    public final Switch vibrateSwitch;

    public final Switch autoUpdateSwitch;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView versionText;

    public final TextView cacheText;

    public final TextView logoutText;

    public final TextView aboutText;

    public final TextView feedbackText;

    public final TextView privacyText;

    public final TextView serviceText;

    /**
     * Unused in this class; null until a subclass or same-package code sets it.
     */
    protected com.dorrotra.maiganapp.viewmodel.FriendInfoViewModel mViewModel;

    /**
     * Parameters follow the field order and contain two long same-type runs: four Switches, then
     * nine TextViews from titleText to serviceText. The compiler cannot catch a swap inside either
     * run, so an out-of-order argument binds the wrong view. Keep this list in step with the
     * subclass that calls it.
     */
    protected SettingsActivityBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            View headerView,
            ImageView avatarImage,
            LinearLayout switchContainer,
            Switch notifySwitch,
            Switch soundSwitch,
            Switch vibrateSwitch,
            Switch autoUpdateSwitch,
            Toolbar toolbar,
            TextView titleText,
            TextView subtitleText,
            TextView versionText,
            TextView cacheText,
            TextView logoutText,
            TextView aboutText,
            TextView feedbackText,
            TextView privacyText,
            TextView serviceText) {
        // localFieldCount goes to the base binding before any view is stored.
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.avatarImage = avatarImage;
        this.switchContainer = switchContainer;
        this.notifySwitch = notifySwitch;
        this.soundSwitch = soundSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.autoUpdateSwitch = autoUpdateSwitch;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.versionText = versionText;
        this.cacheText = cacheText;
        this.logoutText = logoutText;
        this.aboutText = aboutText;
        this.feedbackText = feedbackText;
        this.privacyText = privacyText;
        this.serviceText = serviceText;
    }
}
