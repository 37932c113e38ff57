/*
 * Splash entry point with no layout of its own. It picks the next screen from the stored login
 * state, starts that screen, and finishes itself.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrotra.maiganapp.service.BluetoothService;

/**
 * @apiNote 用来当做闪屏界面
 */
public class LogoSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = null;
        if(BluetoothService.isLoggedIn(this)) {
            intent = MainActivity.newIntent(this);
        }else{
            intent = EnterActivity.createIntent(this);
        }
        startActivity(intent);
        // Finishing takes the splash off the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }


}
