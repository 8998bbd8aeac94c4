package com.fentetia.refrigeration.entity.event;

/**
 * A car was added; car lists reload.
 */
public class AddCarEvent {
}
