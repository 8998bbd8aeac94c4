package com.fentetia.refrigeration.entity.event;

/**
 * Asks a playing video to pause, e.g. when its page leaves the screen.
 */
public class PauseVideoEvent {
}
