/*
 * Shows one user's health history in a container that swaps between a graph fragment and a list
 * fragment, starting on the graph. The user id, the userIsMan flag and a start time come from the
 * intent and are stored in SyncViewModel. The fragments use the DateSelectionContract methods to
 * read and change the selected date in the view model. After setup, syncCurrentMonth() runs while
 * progressLiveData toggles the progress bar.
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

import java.util.Calendar;

public class HistoryHealthActivity extends BaseOtherBleActivity<SyncViewModel> implements DateSelectionContract {

  /**
   * The time argument is in epoch milliseconds; 0 means the current time.
   */
  public static Intent newIntent(Context context, String userId, boolean userIsMan, long time) {
    Intent intent = new Intent(context, HistoryHealthActivity.class);
    intent.putExtra("targetUserId", userId);
    intent.putExtra("userIsMan", userIsMan);
    intent.putExtra("time", time);
    return intent;
  }

  @Bind(R.id.progress_bar)
  View progressBar;

  private boolean hasSavedState = false;

  @Override
  public boolean isSelectable() {
    // Selectability follows the view model's offline-mode flag, which initData sets from the
    // userIsMan extra.
    return viewModel.isOfflineMode();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_history_health;
  }


  @Override
  public void back() {
    finish();
  }

  /**
   * onRefresh switches to the graph, and onDismiss2 switches to the list.
   */
  @Override
  public void onRefresh() {
    switchFragment(0);
  }

  @Override
  public void onDismiss2() {
    switchFragment(1);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    initWindow();
    String userId = getIntent().getStringExtra("targetUserId");
    Calendar time = Calendar.getInstance();
    boolean isMale = getIntent().getBooleanExtra("userIsMan", true);
    long tem = getIntent().getLongExtra("time", time.getTimeInMillis());
    if (TextUtils.isEmpty(userId)) {
      // A missing or empty user id reports an error and closes the screen.
      showMessage(getString(R.string.error_occur));
      finish();
    }
    // Both a missing extra and an explicit 0 leave time at the current instant. For example, tem =
    // 0 keeps Calendar.getInstance(), while tem = 86400000 sets the date to one day after the
    // epoch.
    if (tem != 0) {
      time.setTimeInMillis(tem);
    }
    viewModel.setUserId(userId);
    viewModel.setOfflineMode(isMale);
    viewModel.setCalendar(time);
    // The first fragment is added without animations; only later switches animate.
    showGraphFragment();
    viewModel.progressLiveData.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
      }
    });
    viewModel.syncCurrentMonth();
  }

  private void showGraphFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(R.id.container, new HistoryHealthGraphFragment());
    fragmentTransaction.commit();
  }

  // 0 shows the graph, any other value the list
  private void switchFragment(int position) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    if (position == 0) {
      // The graph enters from the left while the list exits to the right; the list direction below
      // is the mirror of this.
      fragmentTransaction.setCustomAnimations(R.animator.card_shift_left_in, R.animator.card_shift_right_out);
      fragmentTransaction.replace(R.id.container, new HistoryHealthGraphFragment());
    } else {
      fragmentTransaction.setCustomAnimations(R.animator.card_shift_right_in, R.animator.card_shift_left_out);
      fragmentTransaction.replace(R.id.container, new HistoryHealthListFragment());
    }
    fragmentTransaction.commit();
  }

  @Override
  public void setSelectedDate(Calendar calendar) {
    // The selected date is stored only in the view model, so every fragment sees the same date.
    viewModel.setCalendar(calendar);
  }

  @Override
  public Calendar getSelectedDate() {
    return viewModel.getCalendar();
  }

  @Override
  public String getDateLabel() {
    // The label returned here is the user id, not a formatted date.
    return viewModel.getUserId();
  }
}
