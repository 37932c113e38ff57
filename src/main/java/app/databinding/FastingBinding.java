/*
 * Holds eighteen views as public final fields, with a BloodGlucoseViewModel reference. The views
 * include three RulerView widgets, three value TextViews, confirm and cancel buttons, a checkbox,
 * a progress bar, a toolbar, several layouts and a WebView. FastingRecordBinding in this document
 * fills them by casting its mapped slots and passing them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zkk.view.rulerview.RulerView;

public abstract class FastingBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final TextView titleText;

  public final Button confirmButton;

  public final Button cancelButton;

  public final CheckBox checkBox;

  /**
   * One of three RulerView fields; this class stores them and sets no range or value on them.
   */
  public final RulerView fastingRuler;

  public final RulerView postprandialRuler;

  public final RulerView hourRuler;

  public final ProgressBar progressBar;

  public final ConstraintLayout timeLayout;

  public final LinearLayout contentLayout;

  public final Toolbar toolbar;

  public final ConstraintLayout toolbarLayout;

  public final TextView fastingValueText;

  public final TextView postprandialValueText;

  public final TextView hourValueText;

  public final TextView timeText;

  /**
   * Held like the other views; this class loads no content into it.
   */
  public final WebView webView;

  /**
   * Not final, so it can be replaced after construction. FastingRecordBinding.setViewModel writes
   * it.
   */
  protected com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel viewModel;

  /**
   * Stores each argument unchanged in the field of the same name. Callers must pass the views in
   * this parameter order, as FastingRecordBinding does when it casts its slots.
   */
  protected FastingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           RelativeLayout rootLayout, TextView titleText, Button confirmButton, Button cancelButton,
                           CheckBox checkBox, RulerView fastingRuler, RulerView postprandialRuler, RulerView hourRuler,
                           ProgressBar progressBar, ConstraintLayout timeLayout, LinearLayout contentLayout, Toolbar toolbar,
                           ConstraintLayout toolbarLayout, TextView fastingValueText, TextView postprandialValueText,
                           TextView hourValueText, TextView timeText, WebView webView) {
    // _localFieldCount sizes the parent's table of observable registrations; FastingRecordBinding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.fastingRuler = fastingRuler;
    this.postprandialRuler = postprandialRuler;
    this.hourRuler = hourRuler;
    this.progressBar = progressBar;
    this.timeLayout = timeLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.fastingValueText = fastingValueText;
    this.postprandialValueText = postprandialValueText;
    this.hourValueText = hourValueText;
    this.timeText = timeText;
    this.webView = webView;
  }
}
