/*
 * Shows a long-duration Material Snackbar pinned to the top of the activity, just below the status
 * bar area, with its default look replaced by a custom layout holding a title and a tip. Any
 * exception while building or showing it is caught and printed, so a failure only means that no
 * snackbar appears.
 */
package app.share;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.dorrotra.maiganapp.R;

public class SnackbarUtils {
    public static void showSnackBar(Activity context, String title, String tip) {
        try {
            Snackbar snackbar = Snackbar.make(
                    context.findViewById(android.R.id.content),//获取最外层布局
                    "",//Snackbar中展示的消息,这次完全自定义,所以传""空字符串
                    Snackbar.LENGTH_LONG//SnackBar展示时长
            );
            //setElevation(0) 去除阴影
            //替换显示View的背景为透明.
            snackbar.getView().setElevation(0);
            // The transparent background and the zero padding on the next line leave only the
            // inflated layout visible.
            snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
            snackbar.getView().setPadding(0, 0, 0, 0);

            //拿到SnackBar的View,用来控制它展示的位置
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
            FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            //顶部居中出现
            vlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            //拿到状态栏高度.
            Rect rectangle = new Rect();
            context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
            // The frame's top is the first row not covered by system bars. For example, with a
            // 72px status bar the top margin becomes 72, which keeps the text out from under it.
            vlp.topMargin = rectangle.top;
            snackbarLayout.setLayoutParams(vlp);
            // The layout is inflated without a parent and gets its layout params only when added
            // to snackbarLayout.
            View snackView = LayoutInflater.from(context).inflate(R.layout.layout_snack_bar, null);
            TextView snacl_bar_title = (TextView)snackView.findViewById(R.id.snacl_bar_title);
            snacl_bar_title.setText(title);

            TextView snacl_bar_tip = (TextView)snackView.findViewById(R.id.snacl_bar_tip);
            snacl_bar_tip.setText(tip);

            //往SnackbarLayout中添加View.
            snackbarLayout.addView(snackView);
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
