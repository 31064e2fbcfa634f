// Stand-in for com.google.firebase:firebase-storage's FirebaseStorage, which no registry here serves
// (firebase-storage 20.3.0 and 20.2.1 tried). Real names and signatures, only the members that the code
// calls (app/firebase/config/FirebaseConfig). References are paths, built locally as in the real SDK;
// nothing here downloads.
package com.google.firebase.storage;

/**
 * One instance with no bucket, whereas real references name the app's storage bucket.
 */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "/");
    }
}
