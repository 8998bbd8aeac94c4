package com.fentetia.refrigeration.entity;

/**
 * Which address slot of a goods form is being picked: the start, a stop after the start, the end,
 * or a stop before the end.
 */
public enum AddressType {
    START,
    START_MIDDLE,
    END,
    END_MIDDLE
}
