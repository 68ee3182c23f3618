/*
 * Builds a single-choice row of tabs on top of FlowLayout. setData inflates one SuperTextView per
 * string, marks the first tab selected, and gives each tab a click handler. A click restyles the
 * old and new tabs and reports the change to the listener. selectedIndex is used as a child index,
 * so the children must be exactly the tabs that setData added, in order.
 */
package com.landalia.reader.shg.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.landalia.reader.shg.R;
import com.coorchice.library.SuperTextView;

import unnamed.DimenUtil;

public class CategoryTabLayout extends FlowLayout {
    public int normalTextColor = Color.parseColor("#666666");
    public int selectedTextColor = Color.parseColor("#FE6114");
    public int selectedBackgroundColor = Color.parseColor("#FEE1D2");
    public int normalBackgroundColor = Color.parseColor("#FFFFFF");
    public int selectedIndex;
    public TabSelectionListener tabSelectionListener;

    public CategoryTabLayout(Context context) {
        this(context, null);
    }

    public CategoryTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows after a wrap sit 4dp below the row above.
        setVerticalMargin(DimenUtil.dpToPx(4));
        // Wrapped rows start at the left edge of the second tab, so the first tab's width becomes
        // an indent for every later row.
        setAlignPosition(1);
    }

    public void setData(String... tabs) {
        removeAllViews();
        for (int index = 0; index < tabs.length; index++) {
            SuperTextView tabView = (SuperTextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_tab2, null);
            FlowLayoutParams lp = new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tabView.setLayoutParams(lp);
            tabView.setText(tabs[index]);
            // Each setData resets the selection to the first tab; with no strings, selectedIndex
            // keeps its earlier value.
            if (index == 0) {
                selectedIndex = index;
                updateTabStyle(tabView, true);
            }
            // The lambda needs an effectively final copy of the loop index.
            int finalIndex = index;
            tabView.setOnClickListener((view) -> {
                if (tabSelectionListener != null) {
                    if (selectedIndex == finalIndex) {
                        tabSelectionListener.onTabReselected(finalIndex);
                    } else {
                        // Looks up the previous tab by position, so child order must match tab
                        // index.
                        SuperTextView tab = (SuperTextView) getChildAt(selectedIndex);
                        updateTabStyle(tab, false);
                        // The unselect callback gets the old index before selectedIndex is
                        // overwritten.
                        tabSelectionListener.onTabUnselected(selectedIndex);
                        selectedIndex = finalIndex;
                        updateTabStyle(tabView, true);
                        tabSelectionListener.onTabSelected(selectedIndex);
                    }
                } else {
                    // Without a listener the index and both tabs' styles move, with nothing reported.
                    updateTabStyle((SuperTextView) getChildAt(selectedIndex), false);
                    selectedIndex = finalIndex;
                    updateTabStyle(tabView, true);
                }
            });
            addView(tabView);
        }
    }

    /**
     * Colours come from the public fields at call time, so changing a field affects only tabs
     * restyled afterwards.
     */
    public final void updateTabStyle(SuperTextView superTextView, boolean selected) {
        if (selected) {
            superTextView.setTextColor(selectedTextColor);
            superTextView.setSolid(selectedBackgroundColor);
        } else {
            superTextView.setTextColor(normalTextColor);
            superTextView.setSolid(normalBackgroundColor);
        }
    }

    public void setTabSelectedListener(TabSelectionListener tabSelectedListener) {
        this.tabSelectionListener = tabSelectedListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The index must be within the child count, because getChildAt gives null past the end.
     */
    public String getTabText(int index){
        SuperTextView superTextView = (SuperTextView) getChildAt(index);
        return superTextView.getText().toString();
    }

    public interface TabSelectionListener {
        void onTabUnselected(int position);

        void onTabSelected(int position);

        void onTabReselected(int position);
    }
}
