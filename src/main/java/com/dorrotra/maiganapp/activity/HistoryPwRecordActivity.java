/*
 * Shows one user's records with the same layout and SyncViewModel setup as the health history
 * screen. Here the list fragment comes first and the graph is the alternate view. initData reads
 * the user id, the userIsMan flag and a start time from the intent, seeds the view model and sets
 * a light status bar. It then shows the list, ties progressLiveData to the progress bar and starts
 * syncCurrentMonth(). The fragments read and change the selected date through the
 * DateSelectionContract methods, which delegate to the view model.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.Bind;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.fragment.HistoryHealthGraphFragment;
import com.dorrotra.maiganapp.fragment.HistoryHealthListFragment;
import com.dorrotra.maiganapp.viewmodel.SyncViewModel;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.Calendar;

public class HistoryPwRecordActivity extends BaseOtherBleActivity<SyncViewModel> implements DateSelectionContract {

  /**
   * The time argument is in epoch milliseconds; 0 means the current time.
   */
  public static Intent newIntent(Context context, String userId, boolean userIsMan, long time) {
    Intent intent = new Intent(context, HistoryPwRecordActivity.class);
    intent.putExtra("targetUserId", userId);
    intent.putExtra("userIsMan", userIsMan);
    intent.putExtra("time", time);
    return intent;
  }

  @Bind(R.id.container)
  View container;
  @Bind(R.id.progress_bar)
  View progressBar;

  private boolean hasSavedState = false;

  @Override
  public boolean isSelectable() {
    // Selectability follows the offline-mode flag, which initData sets from the userIsMan extra.
    return viewModel.isOfflineMode();
  }

  @Override
  protected int getLayoutId() {
    // This reuses the health history layout, which supplies the container and progress bar ids.
    return R.layout.activity_history_health;
  }


  @Override
  public void back() {
    finish();
  }

  /**
   * onRefresh switches to the graph, and onDismiss2 switches back to the list, the opposite of the
   * health history screen.
   */
  @Override
  public void onRefresh() {
    switchFragment(1);
  }

  @Override
  public void onDismiss2() {
    switchFragment(0);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    initWindow();
    // Switches the status bar to light mode after the window is set up.
    StatusBarUtils.setStatusBarLightMode(this);
    String userId = getIntent().getStringExtra("targetUserId");
    Calendar time = Calendar.getInstance();
    long tem = getIntent().getLongExtra("time", time.getTimeInMillis());
    boolean isMale = getIntent().getBooleanExtra("userIsMan", true);
    if (TextUtils.isEmpty(userId)) {
      // A missing or empty user id reports an error and closes the screen.
      showMessage(getString(R.string.error_occur));
      finish();
    }
    viewModel.setUserId(userId);
    viewModel.setOfflineMode(isMale);
    // Both a missing time extra and an explicit 0 leave the current instant in place.
    if (tem != 0) {
      time.setTimeInMillis(tem);
    }
    viewModel.setCalendar(time);
    // The list is shown first, without animation.
    showListFragment();
    viewModel.progressLiveData.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
      }
    });
    viewModel.syncCurrentMonth();
  }

  private void showListFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(R.id.container, new HistoryHealthListFragment());
    fragmentTransaction.commit();
  }

  // 0 shows the list, any other value the graph
  private void switchFragment(int position) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    if (position == 0) {
      // Each switch replaces the fragment with a new instance; the list enters from the right.
      fragmentTransaction.setCustomAnimations(R.animator.card_shift_right_in, R.animator.card_shift_left_out);
      fragmentTransaction.replace(R.id.container, new HistoryHealthListFragment());
    } else {
      fragmentTransaction.setCustomAnimations(R.animator.card_shift_left_in, R.animator.card_shift_right_out);
      fragmentTransaction.replace(R.id.container, new HistoryHealthGraphFragment());
    }
    fragmentTransaction.commit();
  }

  @Override
  public void setSelectedDate(Calendar calendar) {
    // Dates are kept in the view model, so a fragment created by a switch starts on the last date
    // chosen.
    viewModel.setCalendar(calendar);
  }

  @Override
  public Calendar getSelectedDate() {
    return viewModel.getCalendar();
  }

  @Override
  public String getDateLabel() {
    // The label given to fragments is the user id.
    return viewModel.getUserId();
  }
}
