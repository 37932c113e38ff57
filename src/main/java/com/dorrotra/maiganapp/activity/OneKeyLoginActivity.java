package com.dorrotra.maiganapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrotra.maiganapp.R;

/**
 * The login screen that the entry's login gate opens (layout activity_one_key_login). The login
 * itself (carrier one-key login, phone, password, WeChat and QQ) is filled in by the account work.
 */
public class OneKeyLoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_login);
        setTitle(R.string.one_key_login_title);
    }
}
