package com.fentetia.refrigeration.entity;

/**
 * An image was deleted in the big-image viewer; carries its file path.
 */
public class DeleteImageEvent {

    private String file;

    public DeleteImageEvent(String file) {
        this.file = file;
    }

    public String getFile() {
        return file;
    }
}
