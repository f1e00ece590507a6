// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage, not served): a small
// working replacement that keeps each file by its path under the app's files dir, in
// firebase_storage/, so that what is uploaded downloads back.
package com.google.firebase.storage;

import com.google.firebase.StandInApplication;

import java.io.File;

public final class FirebaseStorage {
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(new File(StandInApplication.get().getFilesDir(), "firebase_storage"));
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}
