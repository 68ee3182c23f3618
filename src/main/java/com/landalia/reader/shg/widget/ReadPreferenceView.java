/*
 * Shows reading-preference chips two per row, with each row's pair shifted alternately left and
 * right, and lets any number of them be toggled. setData inflates the chips and marks those named
 * in a prior selection string. Clicks flip a chip's selected state and colour, then tell the
 * listener whether any chip is still selected. getSelectedText reads the current choice back as a
 * comma-joined string.
 */
package com.landalia.reader.shg.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landalia.reader.shg.R;
import com.coorchice.library.SuperTextView;

import unnamed.DimenUtil;

public class ReadPreferenceView extends ViewGroup {
    public int horizontalGap = DimenUtil.dpToPx(57);
    public int verticalGap = DimenUtil.dpToPx(23);
    public int normalTextColor = Color.parseColor("#666666");
    public int maleSelectedColor = Color.parseColor("#15B5FF");
    public int femaleSelectedColor = Color.parseColor("#FC535F");
    public OnSelectChangeListener onSelectChangeListener;

    public ReadPreferenceView(Context context) {
        super(context);
    }

    public ReadPreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns true as soon as any child is selected; an empty view returns false.
     */
    public boolean hasSelection(){
        int count = getChildCount();
        for (int i=0;i<count;i++){
            SuperTextView superTextView = (SuperTextView) getChildAt(i);
            if(superTextView.isSelected()){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int currentLineHeight = 0;
        int currentLineWidth = 0;
        int totalHeight = 0;
        int totalWidth = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // Free space left in a row after two chips of this child's width and one gap. Example:
            // width 1000, chips 200, gap 60 gives 540, so left = 180 and right = 360.
            int measuredWidth = getMeasuredWidth() - childWidth * 2 - horizontalGap;
            int left = measuredWidth / 3;
            int right = measuredWidth - left;
            if (i % 2 == 0) {
                // Every row, the first included, starts verticalGap below the previous row's
                // bottom.
                totalHeight = totalHeight + currentLineHeight + verticalGap;
                currentLineWidth = 0;
                currentLineHeight = 0;
                // Pairs 0, 2, 4 start at the one-third offset and pairs 1, 3 at the two-thirds
                // offset. The offset comes from the width of the row's first chip.
                if ((i / 2 % 2) != 0) {
                    totalWidth = right;
                } else {
                    totalWidth = left;
                }
            } else {
                // In the example the second chip starts at 180 + 60 + 200 = 440.
                totalWidth = totalWidth + horizontalGap;
            }
            totalWidth = totalWidth + currentLineWidth;
            int childRight = totalWidth + childWidth;
            int childBottom = totalHeight + childHeight;
            currentLineWidth += childWidth;
            currentLineHeight = Math.max(currentLineHeight, childHeight);
            childView.layout(totalWidth, totalHeight, childRight, childBottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is overridden by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        int currentWidth = 0;
        int currentHeight = 0;
        int totalWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            // Each row's height is its first chip's height plus verticalGap, matching onLayout
            // when both chips are the same height.
            if (i % 2 == 0) {
                totalWidth = Math.max(totalWidth, currentWidth);
                childHeight += verticalGap;
                totalHeight += childHeight;
                currentWidth = 0;
                currentHeight = 0;
            }
            currentWidth += childWidth;
            currentHeight = Math.max(currentHeight, childHeight);
        }
        // Width is the widest row, the last one included, plus one gap.
        totalWidth = Math.max(totalWidth, currentWidth) + horizontalGap;
        // an exact width is kept as given
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? width : totalWidth, heightMode == MeasureSpec.EXACTLY ? Math.max(height, totalHeight) : totalHeight);
    }

    public void setData(Gender gender, String userSelection, String... preferences) {
        removeAllViews();
        for (String preference : preferences) {
            SuperTextView itemView = (SuperTextView) LayoutInflater.from(getContext()).inflate(R.layout.text_view_read_preference, null);
            itemView.setText(preference);
            // A substring test: a preference "ab" counts as chosen when userSelection is "xabc".
            boolean selected = !TextUtils.isEmpty(userSelection) && userSelection.contains(preference);
            itemView.setSelected(selected);
            updateItemStyle(gender, itemView, selected);
            itemView.setOnClickListener((view) -> {
                // The gender captured here is the one given to this setData call.
                boolean currentSelectedState = itemView.isSelected();
                updateItemStyle(gender, itemView, !currentSelectedState);
                itemView.setSelected(!currentSelectedState);
                if (onSelectChangeListener != null) {
                    // Reports the state after the toggle, scanning every chip.
                    onSelectChangeListener.onSelectChanged(hasSelection());
                }
            });
            addView(itemView);
        }
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    /**
     * Any gender other than MALE, null included, uses the female colour.
     */
    public final void updateItemStyle(Gender gender, SuperTextView itemView, boolean selected) {
        if (selected) {
            if (gender == Gender.MALE) {
                itemView.setTextColor(maleSelectedColor);
                itemView.setStrokeColor(maleSelectedColor);
            } else {
                itemView.setTextColor(femaleSelectedColor);
                itemView.setStrokeColor(femaleSelectedColor);
            }
        } else {
            itemView.setTextColor(normalTextColor);
            itemView.setStrokeColor(normalTextColor);
        }
    }

    /**
     * Joins selected chip texts in child order, for example "A,C" when A and C of A, B, C are
     * selected, and returns "" when none are.
     */
    public String getSelectedText() {
        StringBuilder stringBuilder = new StringBuilder();
        int count = getChildCount();
        for (int i = 0, firstOne = 1; i < count; i++) {
            SuperTextView itemView = (SuperTextView) getChildAt(i);
            if (itemView.isSelected()) {
                if (firstOne == 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(itemView.getText());
                firstOne = 0;
            }
        }
        return stringBuilder.toString();
    }

    public enum Gender {
        MALE, FEMALE
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(boolean hasSelection);
    }
}
