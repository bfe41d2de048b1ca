// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.annotations;

public @interface SimpleDataElement {
}
