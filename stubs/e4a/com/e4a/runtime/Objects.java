// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime;

public final class Objects {
    /** Properties start at their Java defaults here, so there is nothing to set. */
    public static void initializeProperties(Object object) {
    }
}
