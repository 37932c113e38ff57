/*
 * Drives a SwipeRecyclerView with real touch events under Robolectric. A three-row list is laid
 * out at the display's width, and one row is dragged from its right edge to its left. The test
 * expects one remove call naming the direction and the row's position.
 */
package com.dorrotra.maiganapp.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SwipeRecyclerViewTest {

    @Test
    public void aRowSwipedPastHalfTheWidthSlidesOutAndIsHandedToTheListener() {
        SwipeRecyclerView list = new SwipeRecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Rows are 100 px tall, so in the 300 px list row 1 spans y 100 to 200.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("Row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 300);
        List<String> removed = new ArrayList<>();
        list.setRemoveListener((direction, position) -> removed.add(direction + " " + position));

        // A slow drag on the second row, from near the right edge to near the left one.
        long down = SystemClock.uptimeMillis();
        // y = 150 is the middle of row 1, the second row.
        int y = 150;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, width - 5, y, 0));
        for (int step = 1; step <= 10; step++) {
            // The drag moves in ten equal steps of (width - 10) / 10 px, 100 ms apart: step 5
            // reaches width / 2 and step 10 reaches x = 5.
            float x = width - 5 - step * (width - 10) / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 100, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, 5, y, 0));
        // Robolectric's clock moves on two seconds, so the computeScroll call below sees that time
        // as passed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        list.computeScroll();

        assertEquals("[LEFT 1]", removed.toString());
        // After it slides out, the swiped row's view is expected back at scroll x 0.
        assertEquals(0, list.getChildAt(1).getScrollX());
    }
}
