// Stands in for XUI's picker (com.xuexiang.xui, not served): told the chosen
// time when the time picker is submitted.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;
import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View view);
}
