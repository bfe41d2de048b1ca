// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.collections;

import com.e4a.runtime.variants.Variant;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** 哈希表: keys keep their order; 下一个 walks them after 到起始位置. */
public class u54c8u5e0cu8868 {
    private final Map<String, Variant> items = new LinkedHashMap<>();
    private Iterator<String> cursor;

    public void 加入项目(String key, Variant value) {
        items.put(key, value);
    }

    public Variant 取项目(String key) {
        return items.get(key);
    }

    public void 到起始位置() {
        cursor = items.keySet().iterator();
    }

    public boolean 是否有下一个() {
        return cursor.hasNext();
    }

    public String 下一个() {
        return cursor.next();
    }
}
