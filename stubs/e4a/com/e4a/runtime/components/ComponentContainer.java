// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.components;

import android.view.ViewGroup;

/** Holds the views of the components created in it. */
public interface ComponentContainer {
    ViewGroup $layout();
}
