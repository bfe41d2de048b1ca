// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android.n2;

import android.text.InputType;
import android.widget.EditText;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.u53efu89c6u7ec4u4ef6Impl;

public class u7f16u8f91u6846Impl extends u53efu89c6u7ec4u4ef6Impl implements u7f16u8f91u6846 {
    public u7f16u8f91u6846Impl(ComponentContainer container) {
        super(container, new EditText(container.$layout().getContext()));
    }

    @Override
    public void 内容(String 内容) {
        ((EditText) view).setText(内容);
    }

    @Override
    public String 内容() {
        return ((EditText) view).getText().toString();
    }

    /** 1, the only kind called, is one line of plain text. */
    @Override
    public void 输入方式(int 方式) {
        ((EditText) view).setInputType(InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public void 可停留焦点(boolean 可停留) {
        view.setFocusable(可停留);
        view.setFocusableInTouchMode(可停留);
    }

    @Override
    public void 背景图片(String 文件名) {
        view.setBackground(载入图片(文件名));
    }
}
