// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android.JSONu64cdu4f5cu7c7bu5e93;

import com.e4a.runtime.components.Component;

/** JSON操作: objects and arrays are handed around as Object. */
public interface JSONu64cdu4f5c extends Component {
    /** The JSON object in the text, or null when it holds none. */
    Object 解析(String 文本);

    /** "" when the member is absent. */
    String 取文本值(Object 对象, String 名称);

    int 取整数值(Object 对象, String 名称);

    /** null when the member is absent. */
    Object 取数组(Object 对象, String 名称);

    int 取数组成员数(Object 数组);

    Object 取数组成员(Object 数组, int 索引);
}
