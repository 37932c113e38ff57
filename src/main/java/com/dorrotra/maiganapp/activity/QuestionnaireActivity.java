/*
 * Questionnaire intro screen that shows an HTML-formatted guide and opens the questionnaire URL
 * outside the app. initData renders the guide once, and the go button hands the address from
 * AppConfigModel to the system as a view intent.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.entity.AppConfigModel;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

public class QuestionnaireActivity extends BaseActivity<PageViewModel> {

    /**
     * The returned intent has no extras, because the screen needs no input.
     */
    public static Intent getStartIntent(Context from){
        return new Intent(from, QuestionnaireActivity.class);
    }
    @Bind(R.id.tv_guide)
    TextView tvGuide;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionnaire;
    }

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();

        // The Html.fromHtml overload that takes flags exists only from API 24 (N), so older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // toString() passes the string resource to the HTML parser as plain text, so the tags
            // are interpreted here.
            tvGuide.setText(Html.fromHtml(getText(R.string.questionnaire_guide).toString(), 256));
        } else {
            tvGuide.setText(Html.fromHtml(getText(R.string.questionnaire_guide).toString()));
        }

    }

    @OnClick(R.id.btn_go)
    void goToQuestionnaire() {
        // ACTION_VIEW with an http(s) URI lets the system choose an app to open it, usually a
        // browser. The questionnaire does not open inside this app.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(AppConfigModel.getQuestionnaireUrl()));
        startActivity(intent);
    }
}
