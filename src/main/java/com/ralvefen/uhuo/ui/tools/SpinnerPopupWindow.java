/*
 * Full-width popup that shows a ListView with the caller's adapter and item-click listener,
 * animates with AnimBottom and has a transparent background. Its content view is kept in a field
 * so OutsideTouchListener can locate the top-tags band and dismiss the popup on releases outside
 * it.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralvefen.uhuo.R;

public class SpinnerPopupWindow extends PopupWindow {
        /**
         * Package-private for OutsideTouchListener, which measures a child of it on each touch.
         */
        View contentView;
        private ListView listView;

        @SuppressWarnings("deprecation")
        public SpinnerPopupWindow(Context context, AdapterView.OnItemClickListener itemClickListener,
                            ListAdapter adapter) {
            super(context);

            // 拿到布局文件
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.view_spinner_popdialog, null);
            listView = (ListView) contentView.findViewById(R.id.listView);
            //设置ListView来获取焦点
            listView.setFocusable(true);
            listView.requestFocus();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Height wraps the list, so the popup's size follows the items the adapter supplies.
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置获取焦点
            setFocusable(true);
            // 设置显示的动画
            setAnimationStyle(R.style.AnimBottom);
            // 背景设置为透明色
            setBackgroundDrawable(new ColorDrawable(0));
            //点击选区域外面就关掉popupwindow
            contentView.setOnTouchListener(new OutsideTouchListener(this));
        }

}
