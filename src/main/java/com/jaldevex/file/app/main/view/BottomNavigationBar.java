/*
 * A horizontal tab bar whose items are inflated from resource arrays. It tracks one selected
 * index, swaps each item's icon between its selected and unselected drawable, and toggles the item
 * view's selected state. The selection can change in three ways: setItems, a tap handled by
 * onClick, or a ViewPager page change routed to setSelectedItem. Each of these reports the index
 * to the optional listener. Taps and setSelectedItem do nothing until setItems has built the view
 * arrays.
 */
package com.jaldevex.file.app.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaldevex.sweep.master.app.file.R;

public class BottomNavigationBar extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * When true, setItems inflates customLayoutRes for each item instead of the default item
     * layout; setItemsWithoutBadges sets it back to false.
     */
    protected boolean useCustomLayout;
    protected int customLayoutRes;

    protected int[] unselectedIconRes;
    protected int[] selectedIconRes;
    protected int[] titleRes;

    protected ImageView[] iconViews;
    protected TextView[] titleViews;
    protected View[] itemViews;
    protected View[] badgeViews;

    /**
     * -1 means nothing is selected; any index outside the item range draws every item as
     * unselected.
     */
    protected int selectedIndex = -1;
    protected OnItemSelectedListener itemSelectedListener;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds every item from scratch, replacing any earlier views. The item count comes from
     * unselectedIconRes.length, so titleRes, selectedIconRes and badge must each hold at least
     * that many entries.
     */
    public void setItems(int[] titleRes, int[] unselectedIconRes, int[] selectedIconRes, boolean[] badge, int selectedIndex) {
        this.unselectedIconRes = unselectedIconRes;
        this.selectedIconRes = selectedIconRes;
        this.titleRes = titleRes;
        this.selectedIndex = selectedIndex;

        removeAllViews();

        iconViews = null;
        titleViews = null;
        itemViews = null;
        badgeViews = null;


        View itemView;
        LayoutInflater inflater = LayoutInflater.from(getContext());

        int count = unselectedIconRes.length;
        iconViews = new ImageView[count];
        titleViews = new TextView[count];
        itemViews = new View[count];
        badgeViews = new View[count];
        for (int i = 0; i < count; ++i) {
            if (useCustomLayout) {
                itemView = inflater.inflate(customLayoutRes, this, false);
            } else {
                itemView = inflater.inflate(R.layout.j3, this, false);
            }
            // Each item shares this one click listener; onClick tells them apart by comparing view
            // identity against itemViews.
            itemView.setOnClickListener(this);
            itemViews[i] = itemView;
            iconViews[i] = (ImageView) itemView.findViewById(butterknife.R.id.icon);
            titleViews[i] = (TextView) itemView.findViewById(R.id.zg);
            badgeViews[i] = itemView.findViewById(R.id.a2y);
            // true shows the badge; false uses GONE, so the hidden badge takes no layout space.
            badgeViews[i].setVisibility(badge[i] ? View.VISIBLE : View.GONE);
            // With selectedIndex 1 and three items, item 1 gets selectedIconRes[1] while items 0
            // and 2 get their unselected icons.
            iconViews[i].setImageResource(this.selectedIndex != i ? unselectedIconRes[i] : selectedIconRes[i]);
            titleViews[i].setText(titleRes[i]);
            itemViews[i].setSelected(this.selectedIndex == i);
            addView(itemView);
        }

        // The listener is told of the starting index even when it is -1 or out of range.
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(this.selectedIndex);
        }
    }

    public void setItemsWithoutBadges(int[] titleRes, int[] unselectedIconRes, int[] selectedIconRes) {
        // Three entries, all false, one per item of a three-item bar.
        boolean[] badge = {
                false, false, false
        };
        useCustomLayout = false;
        // Item 0 starts selected.
        setItems(titleRes, unselectedIconRes, selectedIconRes, badge,0);
    }

    @Override
    public void onClick(View view) {
        // A tap on the item that is already selected matches no branch, so nothing is redrawn and
        // the listener is not called.
        if (itemViews != null && iconViews.length > 0) {
            for (int i = 0; i < iconViews.length; i++) {
                if (itemViews[i] == view && selectedIndex != i) {
                    // The old index may be -1 or out of range after setItems, so it is only
                    // cleared when it points at a real item.
                    if (selectedIndex >= 0 && selectedIndex < iconViews.length) {
                        //取消选择之前的图标
                        iconViews[selectedIndex].setImageResource(unselectedIconRes[selectedIndex]);
                        itemViews[selectedIndex].setSelected(false);
                    }
                    iconViews[i].setImageResource(selectedIconRes[i]);
                    itemViews[i].setSelected(true);
                    selectedIndex = i;
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(i);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Selects by index, as a tap would. Indices out of range, or equal to the current one, are
     * ignored. Unlike onClick, it also re-applies both items' title text.
     */
    public void setSelectedItem(int newIndex) {
        if(itemViews!=null && iconViews.length > 0){
            if(newIndex >= 0 && newIndex < iconViews.length && selectedIndex != newIndex){
                if (selectedIndex >= 0 && selectedIndex < iconViews.length) {
                    itemViews[selectedIndex].setSelected(false);
                    iconViews[selectedIndex].setImageResource(unselectedIconRes[selectedIndex]);
                    titleViews[selectedIndex].setText(titleRes[selectedIndex]);
                }
                itemViews[newIndex].setSelected(true);

                iconViews[newIndex].setImageResource(selectedIconRes[newIndex]);
                titleViews[newIndex].setText(titleRes[newIndex]);
                selectedIndex = newIndex;
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(newIndex);
                }
            }
        }
    }

    public int getSelectedItemIndex(){
        return selectedIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * When this bar is registered as a ViewPager's page-change listener, swiping pages moves the
     * selection, and the listener is notified as well.
     */
    @Override
    public void onPageSelected(int newIndex) {
        setSelectedItem(newIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /**
     * Receives the new index after each selection change and once for each setItems call.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int i);
    }

}
