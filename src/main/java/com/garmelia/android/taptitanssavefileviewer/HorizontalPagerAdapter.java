/*
 * Supplies ViewPager pages built from an array of PagerObject items, each inflated from one row
 * layout showing a title and an image. A tap on a page is reported back to the owning
 * StyleSelectionActivity by page index. The inflated view itself is the page key: instantiateItem
 * returns it, isViewFromObject compares against it and destroyItem removes it.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class HorizontalPagerAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    private final PagerObject[] pagers;
    private StyleSelectionActivity context;

    public HorizontalPagerAdapter(StyleSelectionActivity context, PagerObject[] pagers) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.pagers = pagers;
    }

    @Override
    public int getCount() {
        return pagers.length;
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that every page is stale, so notifyDataSetChanged rebuilds
        // all live pages rather than keeping them.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final View view = mLayoutInflater.inflate(R.layout.row_select_style, container, false);
        setupItem(view, pagers[position]);
        container.addView(view);
        // The listener captures position, so a tap on the third page calls itemSelected(2) on the
        // activity.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.itemSelected(position);
            }
        });
        return view;
    }

    void setupItem(View view, PagerObject pagerObject) {
        TextView txt = view.findViewById(R.id.txt_item);
        txt.setText(pagerObject.getTitle());
        ImageView img = view.findViewById(R.id.img_item);
        img.setImageResource(pagerObject.getRes());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
