/*
 * Declares no fields, so an instance carries nothing beyond its class.
 */
package com.fentetia.refrigeration.entity.event;

public class ShowVideoProgressBarEvent {
}
