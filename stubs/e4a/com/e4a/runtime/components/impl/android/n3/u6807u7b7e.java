// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components.impl.android.n3;

import com.e4a.runtime.components.u53efu89c6u7ec4u4ef6;

/** 标签: a line of text. */
public interface u6807u7b7e extends u53efu89c6u7ec4u4ef6 {
}
