/*
 * Replacement for the SwipeMenuListView library, which no registry serves here: a small working
 * version with the members this app calls.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView whose row, swiped a quarter of its width in the swipe direction (1 to the left, -1
 * to the right), shows the creator's menu at its end. One row's menu is open at a time.
 */
public class SwipeMenuListView extends ListView {
    public interface OnMenuItemClickListener {
        /**
         * False closes the menu.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    int direction = 1;
    SwipeMenuCreator menuCreator;
    OnMenuItemClickListener menuItemClickListener;
    int openPosition = INVALID_POSITION;
    int downPosition = INVALID_POSITION;
    float downX;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openPosition = INVALID_POSITION;
        super.setAdapter(new MenuAdapter(adapter));
    }

    /**
     * Closes the open menu.
     */
    public void a() {
        openPosition = INVALID_POSITION;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downPosition = pointToPosition((int) event.getX(), (int) event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
            && downPosition != INVALID_POSITION
            && (downX - event.getX()) * direction > getWidth() / 4f) {
            // The menu opens only on release and jumps open without sliding. In the library, the
            // row follows the finger and animates open or shut.
            event.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(event);
            openPosition = downPosition;
            ((BaseAdapter) getAdapter()).notifyDataSetChanged();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Adds the menu to the open row of the app's adapter.
     */
    class MenuAdapter extends BaseAdapter {
        final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Every call builds a new row and hands the app's adapter a null convertView. The
            // library reuses rows and passes their content view back.
            LinearLayout row = new LinearLayout(getContext());
            row.addView(adapter.getView(position, null, row),
                new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (position != openPosition) {
                return row;
            }
            final SwipeMenu menu = new SwipeMenu(getContext());
            menuCreator.create(menu);
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(getContext());
                button.setText(item.title);
                button.setTextColor(Color.WHITE);
                button.setBackground(item.background);
                button.setGravity(Gravity.CENTER);
                // Button size comes from fixed padding. Item widths and icons, which the library
                // supports, are not used.
                button.setPadding(48, 0, 48, 0);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuItemClickListener == null
                            || !menuItemClickListener.onMenuItemClick(position, menu, index)) {
                            a();
                        }
                    }
                });
                row.addView(button, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            return row;
        }
    }
}
