/*
 * Binds one glucose value row through PwResultAdapter and checks the texts that its glucose views
 * show.
 */
package app.ui.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.model.IndicatorItem;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PwResultAdapterTest {

    /**
     * The glucose row as PulseWaveViewModel builds it: unit second, level third, measure status fifth.
     */
    @Test
    public void glucoseRowShowsStatusTagUnitAndFeedbackDone() {
        // A layout manager is set before the view is handed to the adapter.
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        PwResultAdapter adapter = new PwResultAdapter(recyclerView, null);
        // The single ValueIndicator is the only item, bound below at position 0.
        adapter.setItems(Collections.<IndicatorItem>singletonList(
                new IndicatorItem.ValueIndicator(5.6f, "mmol/L", 1, false, -2, "desc", null, true)));

        // The parent is a plain FrameLayout, and view type 9 is the one whose layout holds the
        // glucose views checked below.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 9);
        adapter.onBindViewHolder(holder, 0);

        // The status tag, the unit and the feedback button text are all read from the bound row.
        assertEquals("FBG", ((TextView) holder.itemView.findViewById(R.id.tv_glucose_status)).getText().toString());
        assertEquals("mmol/L", ((TextView) holder.itemView.findViewById(R.id.tv_unit_glucose)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.glucose_feedback_done),
                ((TextView) holder.itemView.findViewById(R.id.btn_feedback)).getText().toString());
    }
}
