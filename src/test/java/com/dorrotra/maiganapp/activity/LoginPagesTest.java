/*
 * Two separate checks on screens reached from the login pages. The agreement activity must pass
 * HTML containing "User agreement" to its WebView. The country picker, once its list has loaded,
 * must finish with RESULT_OK and an intent carrying the picked country's calling code and name.
 */
package com.dorrotra.maiganapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The agreement page and the country picker of the login screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class LoginPagesTest extends ServerStandInTest {

    @Test
    public void agreementPageShowsTheAgreementText() {
        PermissionProtocolActivity activity = Robolectric.buildActivity(PermissionProtocolActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // Robolectric's WebView shadow renders nothing; it records the last loadDataWithBaseURL
        // call, so the test reads the data string handed to it.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("User agreement"));
    }

    @Test
    public void pickedCountryGoesBackWithItsCallingCode() {
        SelectCountryCodeActivity activity = Robolectric.buildActivity(SelectCountryCodeActivity.class).setup().get();
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // The country list fills asynchronously, so this loop drains the main looper and yields
        // until rows arrive, giving up after ten seconds so a list that never loads fails the
        // steps below instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (recyclerView.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Children and view holders exist only after layout, so the list is measured and laid out
        // at 1080 by 1920 before row 1 is looked up.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 1920);
        // Row 0 is the letter C, row 1 China.
        recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("86", result.getStringExtra("code"));
        assertEquals("China", result.getStringExtra("name"));
        // Besides setting its result, the picker must finish itself so the calling login page gets
        // control back.
        assertTrue(activity.isFinishing());
    }
}
