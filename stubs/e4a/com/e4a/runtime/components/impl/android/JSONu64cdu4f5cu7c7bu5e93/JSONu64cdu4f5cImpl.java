// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android.JSONu64cdu4f5cu7c7bu5e93;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONu64cdu4f5cImpl extends ComponentImpl implements JSONu64cdu4f5c {
    public JSONu64cdu4f5cImpl(ComponentContainer container) {
        super(container);
    }

    @Override
    public Object 解析(String 文本) {
        try {
            return new JSONObject(文本);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public String 取文本值(Object 对象, String 名称) {
        return 对象 == null ? "" : ((JSONObject) 对象).optString(名称);
    }

    @Override
    public int 取整数值(Object 对象, String 名称) {
        return 对象 == null ? 0 : ((JSONObject) 对象).optInt(名称);
    }

    @Override
    public Object 取数组(Object 对象, String 名称) {
        return 对象 == null ? null : ((JSONObject) 对象).optJSONArray(名称);
    }

    @Override
    public int 取数组成员数(Object 数组) {
        return 数组 == null ? 0 : ((JSONArray) 数组).length();
    }

    @Override
    public Object 取数组成员(Object 数组, int 索引) {
        return ((JSONArray) 数组).opt(索引);
    }
}
