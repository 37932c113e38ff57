// Stands in for XUI's picker (com.xuexiang.xui, not served): told the time
// each time a wheel of the time picker turns.
package com.xuexiang.xui.widget.picker.widget.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
