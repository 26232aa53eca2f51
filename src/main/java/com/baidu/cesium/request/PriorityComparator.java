package com.baidu.cesium.request;

import java.util.Comparator;

/**
 * compare casts both arguments to Task, so sorting any other type throws ClassCastException.
 */
final class PriorityComparator implements Comparator {
    public PriorityComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareTasks((Task) o1, (Task) o2);
    }

    // Newer timestamps sort first; equal timestamps fall back to the key order.
    public int compareTasks(Task t1, Task t2) {
        long timestampDelta = t1.getTimestamp() - t2.getTimestamp();
        if (timestampDelta != 0) {
            return timestampDelta > 0 ? -1 : 1;
        }

        return t1.getKey().compareTo(t2.getKey());
    }
}
