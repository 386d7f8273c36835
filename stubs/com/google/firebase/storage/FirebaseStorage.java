/*
 * Stand-in for Firebase Cloud Storage, which no package registry serves: a bucket is a folder on
 * this machine, named by the system property firebase.storage.dir (default stubs/storage).
 * Only the members the app calls.
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    /**
     * The bucket's name is not used: every bucket is the one folder.
     */
    public static FirebaseStorage getInstance(String bucket) {
        return new FirebaseStorage(new File(System.getProperty("firebase.storage.dir", "stubs/storage")));
    }

    public StorageReference getReference(String path) {
        return new StorageReference(new File(root, path));
    }
}
