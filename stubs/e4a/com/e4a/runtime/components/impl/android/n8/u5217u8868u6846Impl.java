// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android.n8;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.u53efu89c6u7ec4u4ef6Impl;
import com.e4a.runtime.events.EventDispatcher;

public class u5217u8868u6846Impl extends u53efu89c6u7ec4u4ef6Impl implements u5217u8868u6846 {
    private final ArrayAdapter<String> 项目;

    public u5217u8868u6846Impl(ComponentContainer container) {
        super(container, new ListView(container.$layout().getContext()));
        项目 = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1);
        ListView 列表 = (ListView) view;
        列表.setAdapter(项目);
        列表.setOnItemClickListener((父, 表项, 索引, id) -> 表项被单击(索引));
    }

    @Override
    public void 加入项目(String 项目) {
        this.项目.add(项目);
    }

    @Override
    public void 清空项目() {
        项目.clear();
    }

    @Override
    public void 表项被单击(int 索引) {
        EventDispatcher.dispatchEvent(this, "表项被单击", 索引);
    }
}
