package web.bridge;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class StorageHandlerRegistry {
    /**
     * Copy-on-write, so findHandler iterates a snapshot while handlers are added or removed
     * concurrently.
     */
    public static final CopyOnWriteArrayList<StorageHandler> handlers = new CopyOnWriteArrayList<>();

    public static StorageHandler findHandler(String str) {
        // A null or empty string returns null without scanning.
        if (!TextUtils.isEmpty(str)) {
            Iterator<StorageHandler> it = handlers.iterator();
            while (it.hasNext()) {
                StorageHandler storageHandler = (StorageHandler) it.next();
                // A null entry in the list throws NullPointerException here.
                storageHandler.getClass();
                // This test does not depend on the handler, so a matching URL yields the first
                // registered handler, and a non-matching URL or an empty list yields null.
                if (str.startsWith("nativestorage://")) {
                    return storageHandler;
                }
            }
        }
        return null;
    }
}
