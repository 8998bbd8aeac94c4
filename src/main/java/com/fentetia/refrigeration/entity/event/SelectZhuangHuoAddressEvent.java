/*
 * Payload filled through setters when a place is picked on the map search screen, carrying its
 * name, address line and coordinates to whoever asked for a loading address.
 */
package com.fentetia.refrigeration.entity.event;

/**
 * A loading address picked on the map search screen: place name, address line and coordinates.
 */
public class SelectZhuangHuoAddressEvent {

    private String title;
    private String snippet;
    /**
     * Latitude and longitude are kept as strings, so a reader that needs numbers must parse them
     * and handle null.
     */
    private String lat;
    private String lng;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
