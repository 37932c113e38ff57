/*
 * Runs a five-step personal information wizard, with one fragment per step stacked in a single
 * container and every step but the current one hidden. The view model's page value drives it. Back
 * taps, the system back key and rightward swipes lower that value, and the observer in initData
 * shows the matching fragment or finishes the screen once the value drops below zero. currentPage
 * remembers which step is visible, so each switch hides the right fragment. When finishEvent
 * fires, the task is cleared and either login or the main screen opens, depending on whether a
 * user id is saved.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.Bind;
import butterknife.OnClick;

import app.share.ScreenUtils;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.fragment.PersonalInfoInitBloodSugarPageFragment;
import com.dorrotra.maiganapp.fragment.PersonalInfoInitDiseasePageFragment;
import com.dorrotra.maiganapp.fragment.PersonalInfoInitHabitPageFragment;
import com.dorrotra.maiganapp.fragment.PersonalInfoInitHeightWeightPageFragment;
import com.dorrotra.maiganapp.fragment.PersonalInfoInitNecessaryPageFragment;
import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;

public class PersonalInfoInitActivity extends BaseActivity<PersonalInfoViewModel> {

    @Bind(R.id.root)
    View root;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Indexed by page number, so switchFragment needs both positions in the range 0 to 4.
     */
    private Fragment[] fragments;

    /**
     * Starts at 0 because initFragments leaves fragment 0 as the only visible step.
     */
    private int currentPage = 0;

    private Observable.OnPropertyChangedCallback finishEventCallback;

    /**
     * initData reads this "userId" extra and passes it to the view model only when it is
     * non-empty.
     */
    public static Intent newIntent(Context context,String userId){
        Intent intent = new Intent(context, PersonalInfoInitActivity.class);
        intent.putExtra("userId",userId);
        return intent;
    }

    /**
     * Adds fresh step fragments in one transaction, with only step 0 visible. Later page changes
     * toggle visibility instead of replacing fragments, so each step keeps its state while the
     * user moves back and forth.
     */
    private void initFragments() {

        FragmentManager fm1 = getSupportFragmentManager();
        FragmentTransaction transaction = fm1.beginTransaction();

        fragments = new Fragment[5];

        fragments[0] = new PersonalInfoInitNecessaryPageFragment();
        fragments[1] = new PersonalInfoInitHeightWeightPageFragment();
        fragments[2] = new PersonalInfoInitDiseasePageFragment();
        fragments[3] = new PersonalInfoInitBloodSugarPageFragment();
        fragments[4] = new PersonalInfoInitHabitPageFragment();

        // Pages restored with the screen give way to the new ones, so that none stays under them.
        for (Fragment restored : fm1.getFragments()) {
            if (restored.getId() == R.id.container) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.container, fragments[0]);
        transaction.add(R.id.container, fragments[1]);
        transaction.add(R.id.container, fragments[2]);
        transaction.add(R.id.container, fragments[3]);
        transaction.add(R.id.container, fragments[4]);

        transaction.hide(fragments[1]);
        transaction.hide(fragments[2]);
        transaction.hide(fragments[3]);
        transaction.hide(fragments[4]);

        // The commit is asynchronous, so the fragments are attached when the manager runs its
        // pending transactions, not at this call.
        transaction.commit();
    }


    /**
     * Hides the old step and shows the new one in one transaction. The slide direction comes from
     * comparing positions: going from 1 to 2 slides in from the right, and going from 2 to 1
     * slides in from the left. Equal positions take the forward slide.
     */
    private void switchFragment(int newPosition, int oldPosition) {

        FragmentManager fm2 = getSupportFragmentManager();
        FragmentTransaction transaction = fm2.beginTransaction();
        // 4097 = TRANSIT_FRAGMENT_OPEN
        transaction.setTransition(4097);
        if (newPosition >= oldPosition) {
            transaction.setCustomAnimations(R.anim.right_in, R.anim.left_out);
        }
        else {
            transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
        }

        // Steps 0 and 1 share the personal info title, and steps 2 to 4 share the clinical title.
        if (newPosition == 0 || newPosition == 1) {
            tvTitle.setText(getString(R.string.personal_info_title));
        }
        else if(newPosition == 2 || newPosition == 3 || newPosition ==4){
            tvTitle.setText(getString(R.string.fragment_personal_info_init_unnecessary_clinical));
        }

        transaction.hide(fragments[oldPosition]);
        transaction.show(fragments[newPosition]);

        transaction.commit();
    }

    //滑动返回
    @Override
    public void initSwipeBack() {
        // Compares the x positions where a touch goes down and comes up. On a 1080 px wide screen,
        // a drag from 100 to 700 moves 600, which is more than 540, so back is pressed; a drag
        // from 100 to 500 does nothing.
        View decorView = findViewById(android.R.id.content);
        decorView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int screenWidth = ScreenUtils.getScreenWidth();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取按下横坐标
                        downX = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        //获取抬起时的横坐标
                        float upX = motionEvent.getX();
                        float morethan = upX - downX;
                        //往右滑
                        if (morethan > 0 && morethan > screenWidth / 2) {
                            onBackPressed();
                        }
                        //往左滑
                        else if (morethan < 0 && morethan < -screenWidth / 2) {
                        }
                        break;
                }
                // Returning true for every event, including ACTION_DOWN, is what lets this view
                // receive the later UP event of the same gesture.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info_init;
    }

    /**
     * The page observer in initData reacts to the lowered value: it switches steps, or finishes
     * the screen when the value reaches -1. Nothing happens while there is no page value yet.
     */
    @OnClick(R.id.ibtn_back)
    void back() {
        if(viewModel.page.getValue() == null){
            return;
        }
        viewModel.page.setValue(viewModel.page.getValue()-1);
    }



    @Override
    protected void initData(Bundle bundle) {
        initViews();
        initSwipeBack();
        String userId = getIntent().getStringExtra("userId");
        if(!TextUtils.isEmpty(userId)){
            viewModel.setUserId(userId);
        }
        // The callback is kept in a field so onDestroy can remove it, which stops the view model
        // from holding on to a destroyed activity.
        viewModel.finishEvent.addOnPropertyChangedCallback(finishEventCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Without a saved user id the user goes to login, otherwise to the main screen.
                // Both clear the task, so this wizard and the screens under it are removed.
                if (TextUtils.isEmpty(SaveUtils.getUserId(getApplicationContext()))){
                    Intent intent = new Intent(PersonalInfoInitActivity.this, OneKeyLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(PersonalInfoInitActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });

        // Must run before the page observer below is registered, because that observer indexes the
        // fragments array.
        initFragments();

        viewModel.page.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if(viewModel.page.getValue() == null){
                    return;
                }
                int page = viewModel.page.getValue();
                // A negative page means the user went back past the first step. For example,
                // back() on page 0 sets -1, so the screen closes instead of switching.
                if(page < 0){
                    finish();
                    return;
                }
                switchFragment(page, currentPage);
                // Updated only after the switch, so the next call hides the step that is visible
                // now.
                currentPage = page;
            }
        });

        // Called after both observers are registered, so any page or finish change it makes is
        // already being observed.
        viewModel.loadData();
    }

    @Override
    protected void onDestroy() {
        viewModel.finishEvent.removeOnPropertyChangedCallback(finishEventCallback);
        super.onDestroy();
    }

    /**
     * On page 0 the back key closes the screen directly; on later pages it steps back one page
     * through back(). While there is no page value, the key does nothing.
     */
    @Override
    public void onBackPressed() {
        if(viewModel.page.getValue() == null){
            return;
        }
        if(viewModel.page.getValue() == 0){
            finish();
        }else{
            back();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
