package com.fentetia.refrigeration.entity;

/**
 * Asks the video index to switch to its recommended-videos page.
 */
public class ChangeToRecommendVideoEvent {
}
