// Stand-in for the app framework's runtime, written from this project's callers.
package com.e4a.runtime.events;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Calls handler.componentName$eventName(args) for each registration whose field componentName holds the component. */
public final class EventDispatcher {
    private static final List<Object[]> registrations = new ArrayList<>();

    /** A window class exists once per launch, so a new instance's registration replaces the old one's. */
    public static synchronized void registerEvent(Object handler, String componentName, String eventName) {
        registrations.removeIf(r -> r[0].getClass() == handler.getClass() && r[1].equals(componentName) && r[2].equals(eventName));
        registrations.add(new Object[]{handler, componentName, eventName});
    }

    public static boolean dispatchEvent(Object component, String eventName, Object... args) {
        List<Object[]> found = new ArrayList<>();
        synchronized (EventDispatcher.class) {
            for (Object[] r : registrations) {
                if (r[2].equals(eventName)) found.add(r);
            }
        }
        boolean handled = false;
        for (Object[] r : found) {
            try {
                Field field = r[0].getClass().getField((String) r[1]);
                if (field.get(r[0]) != component) continue;
                for (Method m : r[0].getClass().getMethods()) {
                    if (m.getName().equals(r[1] + "$" + eventName) && m.getParameterCount() == args.length) {
                        m.invoke(r[0], args);
                        handled = true;
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }
        return handled;
    }
}
