package com.baidu.cesium.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskRegistry {
    public static final String upcTag = "upc";

    public static final String iscTag = "isc";

    public static final long SHORT_TIMEOUT = 8000000L;

    public static final long LONG_TIMEOUT = 9000000L;

    public Map<String, Task> tasksByKey = new HashMap<String, Task>();

    public TaskProvider provider;

    public interface TaskProvider {
        List<Task> getChildren();
    }

    public TaskRegistry(TaskProvider provider) {
        this.provider = provider;

        // Children are read once. A later task with the same key replaces the earlier one.
        for (Task t : provider.getChildren()) {
            tasksByKey.put(t.getKey(), t);
        }
    }

    public Task getTask(String key) {
        return tasksByKey.get(key);
    }

    public List<Task> getAllTasks() {
        // Returns a new list, so callers may change it freely. Order follows the HashMap and is
        // not fixed.
        return new ArrayList<>(tasksByKey.values());
    }
}
