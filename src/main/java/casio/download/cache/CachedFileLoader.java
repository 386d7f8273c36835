package casio.download.cache;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Fetches a file of the cloud storage once and keeps it in the cache folder.
 */
public class CachedFileLoader {
    private final FirebaseStorage storage;
    private final File cacheDir;

    public CachedFileLoader(FirebaseStorage storage, File cacheDir) {
        this.storage = storage;
        this.cacheDir = cacheDir;
    }

    /**
     * Hands the file to the listener, if it is still there, once it is in the cache; a failed
     * fetch goes to onFailure when one is given.
     */
    public void load(String path, OnFailureListener onFailure, final WeakReference<OnSuccessListener<File>> onSuccess) {
        File cached = new File(cacheDir, path);
        if (cached.isFile()) {
            deliver(onSuccess, cached);
            return;
        }
        storage.getReference(path).getFile(cached).addOnSuccessListener(new OnSuccessListener<File>() {
            @Override
            public void onSuccess(File file) {
                deliver(onSuccess, file);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (onFailure != null) {
                    onFailure.onFailure(e);
                }
            }
        });
    }

    private static void deliver(WeakReference<OnSuccessListener<File>> reference, File file) {
        OnSuccessListener<File> listener = reference.get();
        if (listener != null) {
            listener.onSuccess(file);
        }
    }
}
