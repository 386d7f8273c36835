/*
 * Stand-in for Firebase Cloud Storage (see FirebaseStorage): a file of the storage folder.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    /**
     * Copies the file to the destination; fails as the real one does when there is no such file.
     */
    public Task<File> getFile(File destination) {
        try {
            if (!file.isFile()) {
                throw new FileNotFoundException("Object does not exist at location: " + file.getPath());
            }
            File parent = destination.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Files.copy(file.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(destination);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
