/*
 * Adds a clear icon to an EditText, in the right compound-drawable slot. The icon shows only while
 * the field has focus and holds text, and an up touch over that slot empties the text.
 * initClearIcon registers the view as its own focus and text listener, so installing another
 * OnFocusChangeListener stops the focus-driven updates.
 */
package com.ralvefen.uhuo.ui.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ralvefen.uhuo.R;

/**
 * ClassName:ClearEditText
 * 带删除按钮的EditText控件
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearIcon;

    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {

        // Index 2 of getCompoundDrawables is the right slot, so a drawableRight set in XML is
        // used; otherwise the fallback resource is used.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.pic01);
        }

        // Bounds are needed because setCompoundDrawables draws with the drawable's own bounds,
        // unlike the WithIntrinsicBounds variant.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 文本改变事件
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * 文本改变后事件
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        if (hasFocus) {
            setClearIconVisible(charSequence.length() > 0);
        }

    }

    /**
     * 文本改变最后事件
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * 获取焦点事件
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        this.hasFocus = hasFocus;

        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

    }


    /**
     * 触发事件时
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {

            Drawable drawableRight = getCompoundDrawables()[2];
            // The hit area spans the right drawable and its padding gap. For example, with width
            // 300, total right padding 60 and right padding 10, it accepts x strictly between 240
            // and 290.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && (event.getX() < ((getWidth() - getPaddingRight())));

            // While the icon is hidden the slot is null, so taps there leave the text alone.
            if (drawableRight != null && touchable) {
                this.setText("");
            }

        }

        // The event still reaches EditText, so cursor placement and focus work as usual.
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {

        Drawable rightDrawable = visible ? clearIcon : null;
        // The other three slots are read back and passed through unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

}
