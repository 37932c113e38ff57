// Stands in for XUI's picker (com.xuexiang.xui, not served): told the chosen
// positions when the options picker is submitted; true keeps the picker open.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
