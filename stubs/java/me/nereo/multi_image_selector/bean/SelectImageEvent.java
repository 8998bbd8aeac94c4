// Stand-in for the modified multi-image-selector (me.nereo.multi_image_selector.bean.SelectImageEvent): the chosen image
// paths, posted on the EventBus when the picker finishes.
package me.nereo.multi_image_selector.bean;

import java.util.List;

public class SelectImageEvent {

    private final List<String> files;

    public SelectImageEvent(List<String> files) {
        this.files = files;
    }

    public List<String> getFiles() {
        return files;
    }
}
