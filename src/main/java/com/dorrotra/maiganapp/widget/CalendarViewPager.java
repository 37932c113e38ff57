/*
 * Shows a horizontally paged calendar with one page per week, centred on the current week. init
 * inflates a layout holding a ViewPager and attaches an adapter of 10401 pages, opening at the
 * middle one. Each page is offset from today by whole weeks and gets the one shared callback,
 * which holds the selected date for all pages.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarViewPager extends LinearLayoutCompat {

	private ViewPager pager;

	private Calendar selectedDate = Calendar.getInstance();

	/**
	 * Shared by every page. onDaySelected stores the given Calendar object itself, and only when
	 * it falls on a different day.
	 */
	private CalendarViewPagerItem.Callback itemCallback = new CalendarViewPagerItem.Callback() {
		@Override
		public void onDaySelected(Calendar day) {
			if (!isSelected(day)) {
				selectedDate = day;
			}
		}

		@Override
		public boolean isSelected(Calendar day) {
			// Compares year, month and day only, so times within the same day count as equal.
			return day.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)
					&& day.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)
					&& day.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH);
		}
	};

	public CalendarViewPager(Context context) {
		super(context);
		init(context);
	}

	public CalendarViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CalendarViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		View.inflate(context, R.layout.layout_calendar_view_pager_item, this);
		pager = findViewById(R.id.pager);
		// 5200 weeks on each side of the current week gives roughly 100 years of paging in either
		// direction.
		CalendarPagerAdapter adapter = new CalendarPagerAdapter(context, 5200);
		pager.setAdapter(adapter);
		// start in the middle so the user can page both backwards and forwards
		pager.setCurrentItem(5200, false);
	}

	public void setListener(OnDateChangeListener listener) {

	}

	public interface OnDateChangeListener {

	}

	/**
	 * One page per week; the page at {@code centerPosition} shows the current week.
	 */
	private class CalendarPagerAdapter extends PagerAdapter {

		private Context context;
		private int centerPosition = 5200;
		private List<CalendarViewPagerItem> pageItems = new ArrayList<>();

		CalendarPagerAdapter(Context context, int centerPosition) {
			this.context = context;
			this.centerPosition = centerPosition;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			CalendarViewPagerItem item = (CalendarViewPagerItem) object;
			pageItems.remove(item);
			container.removeView(item);
		}

		@Override
		public int getCount() {
			// For example, a centre of 5200 gives 10401 pages, with the current week at index
			// 5200.
			return centerPosition * 2 + 1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A fresh Calendar is created for each page, so its week is computed from the time the
			// page is built. Position 5199 shows today minus 7 days.
			Calendar today = Calendar.getInstance();
			CalendarViewPagerItem viewPagerItem = new CalendarViewPagerItem(context);
			viewPagerItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			today.add(Calendar.DAY_OF_MONTH, (position - centerPosition) * 7);
			viewPagerItem.setDisplayDay(today);
			viewPagerItem.setCallback(itemCallback);
			container.addView(viewPagerItem);
			pageItems.add(viewPagerItem);
			return viewPagerItem;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// ViewPager calls this while matching children to pages, so each checked child also
			// gets redrawn.
			view.invalidate();
			return view == object;
		}

		@Override
		public void notifyDataSetChanged() {
			// pageItems holds only live pages: each is added in instantiateItem and removed in
			// destroyItem, so this redraws exactly the pages currently attached.
			for (View v : pageItems) {
				v.invalidate();
			}
			super.notifyDataSetChanged();
		}
	}
}
