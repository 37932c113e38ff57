/*
 * Holds typed references to the views of a phone login screen: title texts, an area-code row with
 * a phone field, a protocol checkbox and text, a next button, a progress bar, and quick-login
 * icons with labels. A concrete subclass looks the views up and hands them to the constructor in a
 * fixed parameter order. Each view is stored in a final field, so callers reach views without
 * further lookups. The view model field is read by the subclass when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrotra.maiganapp.viewmodel.LoginViewModel2;

public abstract class LoginPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;
    @NonNull
    public final CheckBox cbProtocol;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivAccount;
    @NonNull
    public final ImageView ivQQ;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final ConstraintLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutPhone;
    @NonNull
    public final LinearLayout layoutProtocol;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvLoginQuick;
    @NonNull
    public final TextView tvLoginTitle;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvQQ;
    @NonNull
    public final TextView tvSecondTitle;
    @NonNull
    public final ImageView tvTitle2;
    @NonNull
    public final TextView tvTitleTips;
    @NonNull
    public final TextView tvWechat;
    @NonNull
    public final TextView tvZone;
    @NonNull
    public final ImageView tvZoneSelect;
    @Bindable
    protected LoginViewModel2 mViewModel;

    /**
     * Arguments are matched by position, not by name, so a subclass must pass the views in exactly
     * this order; swapping two of the same type still compiles but wires the wrong views.
     */
    protected LoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNext, CheckBox cbProtocol, ConstraintLayout contentLayout, View divider1,
            View divider2, View divider3, EditText etPhone, ImageView ivAccount,
            ImageView ivQQ, ImageView ivWechat, ConstraintLayout layoutBottom,
            LinearLayout layoutPhone, LinearLayout layoutProtocol, ProgressBar progressBar,
            TextView tvAccount, TextView tvLoginQuick, TextView tvLoginTitle, TextView tvProtocol,
            TextView tvQQ, TextView tvSecondTitle, ImageView tvTitle2, TextView tvTitleTips,
            TextView tvWechat, TextView tvZone, ImageView tvZoneSelect) {
        // Passes on the number of observable fields that the subclass will track, which sizes the
        // library's listener slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.cbProtocol = cbProtocol;
        this.contentLayout = contentLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.etPhone = etPhone;
        this.ivAccount = ivAccount;
        this.ivQQ = ivQQ;
        this.ivWechat = ivWechat;
        this.layoutBottom = layoutBottom;
        this.layoutPhone = layoutPhone;
        this.layoutProtocol = layoutProtocol;
        this.progressBar = progressBar;
        this.tvAccount = tvAccount;
        this.tvLoginQuick = tvLoginQuick;
        this.tvLoginTitle = tvLoginTitle;
        this.tvProtocol = tvProtocol;
        this.tvQQ = tvQQ;
        this.tvSecondTitle = tvSecondTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTitleTips = tvTitleTips;
        this.tvWechat = tvWechat;
        this.tvZone = tvZone;
        this.tvZoneSelect = tvZoneSelect;
    }
}
