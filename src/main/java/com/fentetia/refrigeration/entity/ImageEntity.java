/*
 * Holds a list of string keys and a list of files as given to the constructor. Both list
 * references are stored as passed.
 */
package com.fentetia.refrigeration.entity;

import java.io.File;
import java.util.List;

public class ImageEntity {
    private List<String> fileKeys;
    private List<File>   files;

    public ImageEntity(List<String> fileKeys, List<File> files) {
        this.fileKeys = fileKeys;
        this.files = files;
    }

    public List<String> getFileKeys() {
        return fileKeys;
    }

    public List<File> getFiles() {
        return files;
    }
}
