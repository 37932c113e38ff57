/*
 * Guide overlay: the constructor inflates a container layout, builds three pages that each show
 * one guide drawable with its own close button, and hands them to a ViewPager through a fixed-list
 * adapter. A close tap on any page hides the whole overlay with GONE rather than removing it, so
 * making it visible again shows it once more.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.List;

public class EcgGuideLayout extends RelativeLayout {
    private List<View> pages = new ArrayList<>();

    public EcgGuideLayout(Context context) {
        this(context, null);
    }

    public EcgGuideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EcgGuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the inflated layout to this view, so the ViewPager lookup below finds it as a
        // child.
        inflate(context, R.layout.layout_ecg_guide, this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);

        int[] drawables = new int[]{R.drawable.measure_ecg_guide0, R.drawable.measure_ecg_guide1, R.drawable.measure_ecg_guide2};
        for (int i = 0; i < 3; ++i) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_ecg_guide_pager_view, null, false);
            // closeListener is set by a field initializer, and those run before this constructor
            // body, so it is already non-null here even though it is declared further down.
            view.findViewById(R.id.iv_close).setOnClickListener(closeListener);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv);
            imageView.setImageResource(drawables[i]);
            pages.add(view);
        }

        // A high elevation makes the overlay draw above sibling views that have a lower elevation.
        setElevation(100.0f);

        PageAdapter adapter = new PageAdapter(pages);
        // With three pages, a limit of 3 keeps every page attached, so destroyItem is not called
        // while swiping between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    private OnClickListener closeListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            setVisibility(GONE);
        }
    };

    private ViewPager.PageTransformer pageTransformer = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();
            if (position < -1) {
                page.setAlpha(0.0f);
            } else if (position <= 1) {
                float scaleFactor = 0.0f;

                // With scaleFactor at 0 the maximum is never below 1, so for positions in [-1, 1]
                // scale stays 1 and both margins and translations come out as 0.
                float scale = Math.max(1 - scaleFactor, 1 - Math.abs(position));

                float vMargin = pageHeight * (1 - scale) / 2;
                float hMargin = pageWidth * (1 - scale) / 2;
                if (position < 0) {
                    page.setTranslationX(hMargin - vMargin / 2);
                } else {
                    page.setTranslationX(-hMargin + vMargin / 2);
                }

                page.setScaleX(scale);
                page.setScaleY(scale);

                float min_alpha = 1.0f;
                page.setAlpha(min_alpha + (scale - (1 - scaleFactor)) / scaleFactor * (1 - min_alpha));
            } else {
                page.setAlpha(0);
            }
        }
    };

    private class PageAdapter extends PagerAdapter {
        private List<View> pages;

        public PageAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are the prebuilt views from the list, so the same instance is re-added each
            // time and the identity check in isViewFromObject matches it back.
            View page = pages.get(position);
            container.addView(page, 0);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
