package com.baidu.cesium.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.cesium.Identity;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A task is identified by its key. attach must run before environment or area is read.
 */
public abstract class Task {

    public static final String tag = "cs";

    public static class Status {
        public static final int SUCCESS_TYPE = 0;

        public static final int ERROR_TYPE = -1;

        public static final int NEUTRAL_TYPE = 0;

        public static final int UNKNOWN_CODE = -100;

        public int code;

        public int type;

        public Exception error;

        public Status(int type, int code, Exception error) {
            this.type = type;
            this.code = code;
            this.error = error;
        }

        public int getCode() {
            return code;
        }

        public int getType() {
            return type;
        }

        /**
         * Error statuses built here carry code 0, so callers must look at the exception, not the
         * code.
         */
        public static Status error(Exception error) {
            return new Status(ERROR_TYPE, 0, error);
        }

        public static Status success() {
            return new Status(SUCCESS_TYPE, 0, null);
        }

        /**
         * The type is always ERROR_TYPE whatever code is passed.
         */
        public static Status ofCode(int code) {
            return new Status(ERROR_TYPE, code, null);
        }

        public static Status neutral() {
            return Status.ofCode(NEUTRAL_TYPE);
        }
    }

    public static class Result {
        public static final int SUCCESS = 0;

        public static final int ERROR = -1;

        public static final int CANCELLED = -2;

        public static final int UNKNOWN_CODE = -100;

        public int code;

        public Identity.Entry response;

        public Exception error;

        public Result(int code, Identity.Entry response, Exception error) {
            this.code = code;
            this.response = response;
            this.error = error;
        }

        public static Result error(Exception error) {
            return new Result(ERROR, null, error);
        }

        public static Result ofCode(int code) {
            return new Result(code, null, null);
        }

        public static Result success(Identity.Entry response) {
            return new Result(SUCCESS, response, null);
        }

        public static Result ofCodeAndError(int code, Exception error) {
            return new Result(code, null, error);
        }

        public static Result failure() {
            return Result.ofCode(ERROR);
        }

        public boolean isSuccess() {
            return code == SUCCESS;
        }

        /**
         * This checks only the response, not code, so a Result can be valid but not successful or
         * the reverse.
         */
        public boolean isValid() {
            return (response != null) && response.isValid() && !TextUtils.isEmpty(response.getValue());
        }
    }

    public static class Environment {
        public Context context;

        public com.baidu.cesium.storage.Storage settings;

    }

    public static class Options {
        public boolean enabled;
    }

    public static class Params {
        public boolean enabled;
    }

    public static abstract class Store {

        public static final String keyPrefix = "target-pkg-";

        /**
         * Without padding or line wraps, the encoded package name adds no '=' or newline to the
         * key.
         */
        public static final int base64Flags = Base64.NO_PADDING | Base64.NO_WRAP;

        /**
         * A new store starts dirty so its first save writes even if load never ran.
         */
        public boolean dirty = true;

        public String packageName;

        public String storeKey;

        public com.baidu.cesium.storage.Storage.Area area;

        public abstract void readFrom(JSONObject object) throws JSONException;

        public abstract void writeTo(JSONObject object) throws JSONException;

        public Store(com.baidu.cesium.storage.Storage.Area area, String packageName) {
            this.area = area;

            this.packageName = packageName;
            // For example, package "ab" encodes to "YWI", giving key "target-pkg-YWI".
            this.storeKey = keyPrefix + Base64.encodeToString(packageName.getBytes(), base64Flags);
        }

        /**
         * True only if stored text exists, parses and is read. Otherwise the dirty flag is left
         * unchanged.
         */
        public boolean load() {
            String storeData = area.getString(storeKey, true);
            if (!TextUtils.isEmpty(storeData)) {
                try {
                    JSONObject dataObj = new JSONObject(storeData);
                    readFrom(dataObj);
                    setDirty(false);
                    return true;
                } catch (Exception e) {
                    //忽略发生的异常
                }
            }
            return false;
        }

        /**
         * Writes only when dirty. On a failed write dirty stays set, so the next save tries again.
         */
        public boolean save() {
            if (dirty) {
                try {
                    JSONObject dataObj = new JSONObject();
                    writeTo(dataObj);
                    if (!area.putString(storeKey, dataObj.toString(), true)) return false;
                    setDirty(false);
                    return true;
                } catch (Exception e) {
                    //忽略发生的异常
                }
            }
            return false;
        }

        public void setDirty(boolean dirty) {
            this.dirty = dirty;
        }
    }

    public static class Command {

    }

    public Environment environment;

    public com.baidu.cesium.storage.Storage.Area area;

    public long timestamp;

    /**
     * One shared comparator instance serves all tasks, since it keeps no state.
     */
    public static Comparator<Task> priorityComparator = new PriorityComparator();

    public final String key;

    public Task(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract Result prepare(String cmdName, Options cmdOptions);

    public abstract void handle(Command command);

    public abstract Status run(Params params, Identity.Entry result);

    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public final void attach(Environment environment) {
        this.environment = environment;
        // Needs environment.settings to be set. The area is the "cs" child of the storage root.
        this.area = environment.settings.getRoot().getChild(tag);
    }
}
