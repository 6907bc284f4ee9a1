/*
 * put serializes an object into a file named by the key inside the folder, and get reads it back,
 * so values outlive the process; the key must be a valid file name.
 */
package app.blocking.hosts.bloom;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Objects kept on disk between runs: one file per key, holding the serialized object.
 */
public final class ObjectCache {
    private final File folder;

    public ObjectCache(File folder) {
        this.folder = folder;
    }

    public void put(String key, Object value) throws IOException {
        // Writing replaces any earlier file for the key; the folder must already exist, and a
        // failed write or an object that is not serializable throws to the caller.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, key)))) {
            out.writeObject(value);
        }
    }

    /** The stored object, or null when there is none or it can't be read back. */
    public Object get(String key) {
        File file = new File(folder, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
