// Stand-in for com.google.firebase:firebase-storage's StorageReference, which no registry here serves.
// Real names and signatures, only the members that the code calls (child(); equals/hashCode/toString, which
// Glide relies on when a reference is an image model). child() joins and normalises paths like the real one.
package com.google.firebase.storage;

public class StorageReference implements Comparable<StorageReference> {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder joined = new StringBuilder();
        for (String segment : (path + "/" + pathString).split("/")) {
            if (!segment.isEmpty()) {
                joined.append('/').append(segment);
            }
        }
        return new StorageReference(storage, joined.length() == 0 ? "/" : joined.toString());
    }

    @Override
    public int compareTo(StorageReference other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + path;
    }
}
