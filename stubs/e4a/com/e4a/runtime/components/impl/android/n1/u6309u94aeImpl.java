// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android.n1;

import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.u53efu89c6u7ec4u4ef6Impl;

public class u6309u94aeImpl extends u53efu89c6u7ec4u4ef6Impl implements u6309u94ae {
    private String 按下图片, 弹起图片;

    public u6309u94aeImpl(ComponentContainer container) {
        super(container, new Button(container.$layout().getContext()));
        ((Button) view).setAllCaps(false);
        view.setPadding(0, 0, 0, 0);
    }

    private void 更新图片() {
        StateListDrawable 状态图片 = new StateListDrawable();
        if (按下图片 != null) 状态图片.addState(new int[]{android.R.attr.state_pressed}, 载入图片(按下图片));
        if (弹起图片 != null) 状态图片.addState(new int[0], 载入图片(弹起图片));
        view.setBackground(状态图片);
    }

    /** The picture shown when the button is up. */
    @Override
    public void 图片(String 文件名) {
        弹起图片(文件名);
    }

    @Override
    public void 按下图片(String 文件名) {
        按下图片 = 文件名;
        更新图片();
    }

    @Override
    public void 弹起图片(String 文件名) {
        弹起图片 = 文件名;
        更新图片();
    }
}
