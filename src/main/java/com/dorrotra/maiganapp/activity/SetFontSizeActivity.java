package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PlaceholderViewModel;

import app.databinding.FontSizeBinding;

/**
 * The font size (activity_set_font_size, FontSizeBinding): the picker shows the kept step of
 * Utils.FONT_SIZE; a picked step is kept, and the screen opens again to show its sample texts at
 * that scale, as every screen opened after it does.
 */
public class SetFontSizeActivity extends BaseActivity<PlaceholderViewModel> {

    public static Intent newIntent(Context context) {
        return new Intent(context, SetFontSizeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_font_size;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        FontSizeBinding views = (FontSizeBinding) binding;
        views.toolbar.setNavigationOnClickListener(v -> finish());
        views.fontSizePicker.setIndex(SaveUtils.getFontSizeIndex());
        views.fontSizePicker.setListener(index -> {
            SaveUtils.saveFontSizeIndex(index);
            recreate();
        });
    }
}
