package com.fentetia.refrigeration.ui.discover.function;

/**
 * An exposure was posted; the exposure list reloads.
 */
public class RefreshExposureEvent {
}
