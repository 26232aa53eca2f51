// Stand-in for Baidu's cesium Identity SDK class, which no package registry serves: only the
// Entry members that com.baidu.cesium.request calls (isValid, getValue).
package com.baidu.cesium;

public class Identity {

    /** One identity value as a request hands it back; valid while it holds a value. */
    public static class Entry {
        private final String value;

        public Entry(String value) {
            this.value = value;
        }

        public boolean isValid() {
            return value != null;
        }

        public String getValue() {
            return value;
        }
    }
}
