/*
 * Holds a list of classes and tells whether a given class is among them by canonical name.
 */
package com.norbelix.app.library.event;

import java.util.ArrayList;
import java.util.List;

public class ActivityClassFilter {

    public List<Class> activityClassList = new ArrayList<>();

    public ActivityClassFilter(Class... classes) {
        for (Class aClass : classes) {
            activityClassList.add(aClass);
        }
    }

    /**
     * Compares canonical names ignoring case; an empty list returns false without reading
     * targetClass.
     */
    public boolean containsActivityClass(Class targetClass) {
        for (Class aClass : activityClassList) {
            if (aClass.getCanonicalName().equalsIgnoreCase(targetClass.getCanonicalName())) {
                return true;
            }
        }
        return false;
    }
}
