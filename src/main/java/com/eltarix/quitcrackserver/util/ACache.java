package com.eltarix.quitcrackserver.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A cache of serialized objects, one file per key in a folder. Entries may carry a lifetime in
 * seconds; when the folder grows beyond maxSize bytes or maxCount files the oldest files go first.
 */
public class ACache {

    private static final Map<String, ACache> instances = new HashMap<>();

    private final File dir;
    private final long maxSize;
    private final int maxCount;

    private ACache(File dir, long maxSize, int maxCount) {
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }

    public static synchronized ACache get(File dir, long maxSize, int maxCount) {
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir, maxSize, maxCount);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public void put(String key, Serializable value) {
        put(key, value, 0);
    }

    /**
     * @param saveTime lifetime in seconds, 0 for no limit
     */
    public synchronized void put(String key, Serializable value, int saveTime) {
        dir.mkdirs();
        long deadline = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(deadline);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            file(key).delete();
            return;
        }
        trim();
    }

    /**
     * The stored object, or null when there is none, it has expired or cannot be read.
     */
    public synchronized Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            long deadline = in.readLong();
            if (deadline == 0 || System.currentTimeMillis() < deadline) {
                return in.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        file.delete();
        return null;
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private void trim() {
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        for (int i = 0; i < files.length && (size > maxSize || files.length - i > maxCount); i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
