// Stand-in for Baidu's cesium Storage SDK class, which no package registry serves: a tree of
// areas kept as folders under the app's files directory, each string a file in its area.
package com.baidu.cesium.storage;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Storage {
    private final Area root;

    public Storage(Context context) {
        root = new Area(new File(context.getFilesDir(), "cesium"));
    }

    public Area getRoot() {
        return root;
    }

    public static class Area {
        private final File dir;

        Area(File dir) {
            this.dir = dir;
        }

        public Area getChild(String name) {
            return new Area(new File(dir, name));
        }

        /** The stored string, or null when none is kept under the key. The flag is not used here. */
        public String getString(String key, boolean secure) {
            File file = new File(dir, key);
            try {
                return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
            } catch (IOException e) {
                return null;
            }
        }

        /** Keeps the string under the key; false when it cannot be written. The flag is not used here. */
        public boolean putString(String key, String value, boolean secure) {
            try {
                dir.mkdirs();
                Files.write(new File(dir, key).toPath(), value.getBytes(StandardCharsets.UTF_8));
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }
}
