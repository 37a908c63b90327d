/*
 * Process-wide registry of activities, kept in a static Stack and reached through a lazily created
 * singleton. finishActivitiesOf walks the stack and finishes each activity whose runtime class
 * matches.
 */
package app.ui.stack;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    public static Stack<Activity> activities;
    public static ActivityStack instance;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void finishActivitiesOf(Class<?> cls) {
        try {
            Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // equals on the class means an exact match, so subclasses of cls are left running.
                if (activity.getClass().equals(cls)) {
                    try {
                        // Removing through the iterator before calling finish keeps the walk
                        // valid; removing from the stack directly would throw
                        // ConcurrentModificationException on the next step.
                        iterator.remove();
                        activity.finish();
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
