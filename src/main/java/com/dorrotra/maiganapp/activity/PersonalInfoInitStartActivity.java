/*
 * Shows the screen that comes before the personal information wizard. The next button opens
 * PersonalInfoInitActivity with the user id saved through SaveUtils, not the one from this
 * screen's intent. The intent's userId extra reaches this screen's view model only when it is
 * non-empty.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PersonalInfoViewModel;

public class PersonalInfoInitStartActivity extends BaseActivity<PersonalInfoViewModel> {

    @Bind(R.id.root)
    View root;

    public static Intent newIntent(Context context, String userId){
        Intent intent = new Intent(context, PersonalInfoInitStartActivity.class);
        intent.putExtra("userId",userId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info_init_start;
    }

    /**
     * Lowers the page value by one and leaves it untouched while there is none.
     */
    void back() {
        if(viewModel.page.getValue() == null){
            return;
        }
        viewModel.page.setValue(viewModel.page.getValue()-1);
    }

    @OnClick(R.id.btn_next)
    void btnNextClick(){
        // This screen is not finished here, so it stays under the wizard until the wizard's
        // finishEvent clears the task.
        startActivity(PersonalInfoInitActivity.newIntent(this, SaveUtils.getUserId(getApplicationContext())));
    }

    @Override
    protected void initData(Bundle bundle) {
        initViews();
        initSwipeBack();
        String userId = getIntent().getStringExtra("userId");
        if(!TextUtils.isEmpty(userId)){
            viewModel.setUserId(userId);
        }

    }

    /**
     * Finishes on page 0, steps back one page otherwise, and ignores the key while there is no
     * page value.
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
