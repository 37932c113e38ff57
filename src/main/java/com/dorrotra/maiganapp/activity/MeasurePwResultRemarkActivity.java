/*
 * Screen for editing a measurement remark: a text note, one of four statuses, one of two methods,
 * and an optional glucose value and image. It is started through createIntent with a
 * PwRemarkModel. initData reads that model, passes its id and flags to CommentViewModel, fills the
 * views, and observes the view model's LiveData for the image, the warning and finishing. commit
 * collects the text, status code and method index for viewModel.commit. When finishEvent emits
 * true, viewModel.pwRemark is returned as the result under "remark", and image picking is
 * delegated to AvatarPicker, which needs the activity-result and permission callbacks forwarded to
 * it.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.data.model.PwRemarkModel;
import com.dorrotra.maiganapp.viewmodel.CommentViewModel;

import app.ui.ImageDialog;

import app.share.AvatarPicker;
import app.share.PwDataUtils;
import app.share.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import compat.ColorUtils;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * notes: 血糖测量备注页面
 **/
public class MeasurePwResultRemarkActivity extends BaseActivity<CommentViewModel> {


    @Bind(R.id.root)
    View root;
    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_bg_value)
    TextView tvBgValue;
    @Bind(R.id.btn_upload_image)
    TextView btnUploadImage;
    @Bind(R.id.iv_glucose)
    ImageView ivGlucose;
    @Bind(R.id.layout_glucose)
    View layoutGlucose;
    @Bind(R.id.layout_warning)
    View layoutWarning;
    @Bind(R.id.layout_comment)
    View layoutComment;
    /**
     * Index order is tied to checkStatus and getCheckedStatusCode: index 0 to 3 means status -2 to
     * -5.
     */
    @Bind({R.id.rb_status0, R.id.rb_status1, R.id.rb_status2, R.id.rb_status3})
    RadioButton[] rbStatus;
    /**
     * The button's index is itself the method value restored by checkMethod and sent by commit.
     */
    @Bind({R.id.rb_method0, R.id.rb_method1})
    RadioButton[] rbMethod;

    /**
     * Created on the first upload tap, so it stays null until then and the forwarding callbacks
     * must check for null.
     */
    private AvatarPicker imagePicker;
    /**
     * Rebuilt on every tap of the value, but kept so a second tap while it is showing is ignored.
     */
    private OptionsPickerView<String> picker;

    /**
     * Observer of finishEvent; a false value does nothing. After finishing it resets finishEvent
     * to false, so the stored value no longer reads true.
     */
    private void  finishWithRemark(Boolean finish) {
        if (finish) {
            Intent intent = new Intent();
            intent.putExtra("remark", viewModel.pwRemark);
            setResult(RESULT_OK, intent);
            finish();
            viewModel.finishEvent.setValue(false);
        }
    }

    /**
     * showText controls whether the comment block is visible. The model must be present, because
     * initData reads it without a null check.
     */
    public static Intent createIntent(Context context, PwRemarkModel model, boolean showText) {
        Intent intent = new Intent(context, MeasurePwResultRemarkActivity.class);
        intent.putExtra("remark", model);
        intent.putExtra("showText", showText);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_pw_result_remark;
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    /**
     * Does nothing until the view model holds an image URL. Otherwise it opens a dialog at a 3:4
     * size, for example 1080 by 1440 on a screen 1080 wide.
     */
    @OnClick(R.id.iv_glucose)
    void checkGlucose(){
        String url = viewModel.glucoseImage.getValue();
        if(TextUtils.isEmpty(url)) {
            return;
        }
        ImageDialog imageDialog = ImageDialog.newInstance(url, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() * 4 / 3);
        imageDialog.show(getSupportFragmentManager(), "image");
    }

    /**
     * When nothing is checked, the status is sent as -1 and the method as -1.
     */
    @OnClick(R.id.btn_commit)
    public void commit() {
        String remark = et.getText().toString();
        int statusCode = getCheckedStatusCode();
        int methodIndex = getCheckedMethodIndex();
        viewModel.commit(remark, statusCode, methodIndex);
    }


    /**
     * These buttons are not in a RadioGroup, so exclusivity is enforced here. Checking one calls
     * setChecked(false) on the others; their listeners then see false and do nothing, so the
     * updates do not cascade.
     */
    private void bindRadioGroup(final RadioButton[] radioButtons) {
        for (int i = 0; i < radioButtons.length; i++) {
            final int index = i;
            radioButtons[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // 选中某一项时取消其他项的选中
                        for (int i = 0; i < radioButtons.length; i++) {
                            radioButtons[i].setChecked(index == i);
                        }
                    }
                }
            });
        }
    }

    /**
     * bindRadioGroup runs before checkStatus and checkMethod, so restoring a saved choice already
     * keeps the group exclusive.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        viewModel.finishEvent.observe(this, this::finishWithRemark);
        viewModel.glucoseImage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                showGlucoseImage(url);
            }
        });
        viewModel.showWarning.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showWarning) {
                layoutWarning.setVisibility(showWarning ? View.VISIBLE : View.GONE);
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remaining count is clamped at zero. With a limit of 200 and 210 typed
                // characters, it shows 0 rather than -10.
                int num = viewModel.getMaxRemarkLength() - s.length();
                tvNumber.setText(String.valueOf(num < 0 ? 0 : num));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Intent intent = getIntent();
        // When the caller omitted showText, the comment block is shown.
        boolean showText = intent.getBooleanExtra("showText", true);
        layoutComment.setVisibility(showText ? View.VISIBLE : View.GONE);
        PwRemarkModel remark = intent.getParcelableExtra("remark");
        final boolean showGlucose = remark.getShowGlucose();
        viewModel.setRecordId(remark.getId());
        viewModel.setShowGlucose(showGlucose);
        layoutGlucose.setVisibility(showGlucose ? View.VISIBLE : View.GONE);
        showRemarkText(remark.getRemark());
        // The stored mark image path goes to viewModel.updateRemark, which feeds the glucoseImage
        // observer above.
        setRemark(remark.getGlucoseMarkImage());
        // A null value leaves the field untouched; showGlucoseValue handles zero or negative
        // values itself.
        Float value = remark.getGlucoseMarkValue();
        if (value != null) {
            showGlucoseValue(value);
        }
        bindRadioGroup(rbStatus);
        bindRadioGroup(rbMethod);
        // The saved method is restored only when the remark already has a glucose mark image.
        if (!TextUtils.isEmpty(remark.getGlucoseMarkImage())) {
            if (remark.getGlucoseMethod() != null) {
                checkMethod(remark.getGlucoseMethod());
            }
        }
        // The status is both shown as checked and copied into the view model's glucoseStatus.
        if(remark.getGlucoseStatus() != null){
            checkStatus(remark.getGlucoseStatus());
            viewModel.glucoseStatus = remark.getGlucoseStatus();
        }
    }

    /**
     * The URL is loaded even when empty; only the button label switches between "upload" and
     * "uploaded".
     */
    private void showGlucoseImage(String url) {
        ScreenUtils.loadImage(this, url, ivGlucose, false);
        if (TextUtils.isEmpty(url)) {
            btnUploadImage.setText(R.string.glucose_image_upload);
        } else {
            btnUploadImage.setText(R.string.glucose_image_uploaded);
        }
    }

    /**
     * Null text is treated as empty, so the counter starts at the full limit.
     */
    private void showRemarkText(String text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        et.setText(text);
        int num = viewModel.getMaxRemarkLength() - text.length();
        tvNumber.setText(String.valueOf(num < 0 ? 0 : num));
    }

    /**
     * An unknown code, including -1, leaves every status button unchecked.
     */
    private void checkStatus(int status) {
        switch (status) {
            case -2:
                rbStatus[0].setChecked(true);
                break;
            case -3:
                rbStatus[1].setChecked(true);
                break;
            case -4:
                rbStatus[2].setChecked(true);
                break;
            case -5:
                rbStatus[3].setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Out-of-range values, such as -1 from an empty selection, are ignored.
     */
    private void checkMethod(int method) {
        if (method >= 0 && method < rbMethod.length) {
            rbMethod[method].setChecked(true);
        }
    }

    /**
     * Inverse of checkStatus. The first checked button wins, and -1 means none is checked.
     */
    private int getCheckedStatusCode() {
        for (int i = 0; i < rbStatus.length; i++) {
            if (rbStatus[i].isChecked()) {
                if (i == 0) {
                    return -2;
                } else if (i == 1) {
                    return -3;
                } else if (i == 2) {
                    return -4;
                } else if (i == 3) {
                    return -5;
                }
            }
        }
        return -1;
    }

    private int getCheckedMethodIndex() {
        for (int i = 0; i < rbMethod.length; i++) {
            if (rbMethod[i].isChecked()) {
                return i;
            }
        }
        return -1;
    }

    private void setRemark(String filePath) {
        viewModel.updateRemark(filePath);
    }

    /**
     * A zero or negative value only clears the text and is not passed to the view model.
     */
    private void showGlucoseValue(float value) {
        if (value <= 0) {
            tvBgValue.setText("");
            return;
        }
        viewModel.updateGlucoseValue(value);
        tvBgValue.setText(PwDataUtils.formatValue(value));
    }

    /**
     * Forwarded so AvatarPicker can receive the camera or gallery result it started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Two wheels: whole units 0 to 33 and tenths 0 to 9, giving values from 0.0 to 33.9.
     */
    @OnClick(R.id.tv_bg_value)
    void setGlucoseValue() {
        if (picker != null && picker.isShowing()) {
            return;
        }

        // 选项1
        List<String> item1 = new ArrayList<>();

        // 选项2
        List<List<String>> item2 = new ArrayList<>();
        for (int i = 0; i < 34; i++) {//添加0-33
            item1.add(i + "");
            List<String> options2Items_01 = new ArrayList<>();//添加0-9数据
            for (int c = 0; c < 10; c++) {
                options2Items_01.add(c + "");
            }
            item2.add(options2Items_01);
        }
        int index1;
        int index2 = 0;
        float v = viewModel.getGlucoseValue();
        // Without a stored value, the picker starts at 5.0.
        if (v <= 0) {
            index1 = 5;
            index2 = 0;
        } else {
            // For example, 12.5 gives index1 = 12 and index2 = 125 % 10 = 5.
            index1 = (int) v;
            index2 = ((int) (v * 10)) % 10;
        }
        picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Rebuilds the value from the wheel positions; positions 12 and 5 give 12.5.
                float value = (float) options1 + ((float) options2 / (float) 10);
                showGlucoseValue(value);
            }
        }).setTitleBgColor(ColorUtils.getColor(this, R.color.white))//标题背景颜色
                .setCancelColor(ColorUtils.getColor(this, R.color.white))//取消按钮文字颜色
                .setSubmitColor(ColorUtils.getColor(this, R.color.white))//确定按钮文字颜色
                .setTextColorCenter(ColorUtils.getColor(this, R.color.colorPrimary)) //选中文字颜色
                .setSubmitText(getString(R.string.submit))//提交按钮文字
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setLayoutRes(R.layout.custom_picker_view_options, null)//自定义滚轮布局
                .build();

        picker.setPicker(item1, item2);
        picker.setSelectOptions(index1, index2);
        picker.show();
    }

    /**
     * The picker is made once with the file name "glucose.jpg". Its callback sends the chosen file
     * to viewModel.uploadGlucoseImage and returns null for Kotlin's Unit. The popup is anchored on
     * the root view.
     */
    @OnClick(R.id.btn_upload_image)
    void uploadImage() {
        if (imagePicker == null) {
            imagePicker = new AvatarPicker(this, "glucose.jpg", new Function1<File, kotlin.Unit>() {
                @Override
                public kotlin.Unit invoke(File file) {
                    Log.i("BaseActivity", "invoke: " + file.toString());
                    viewModel.uploadGlucoseImage(file);
                    return null;
                }
            }, 0, 0);
        }
        imagePicker.showPopup(root);
    }

}
