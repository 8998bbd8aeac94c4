package com.fentetia.refrigeration.entity;

/**
 * State of the video recorder: nothing recorded yet, recording a segment, or paused between
 * segments.
 */
public enum RecordStatus {
    NONE,
    RECORDING,
    STOP
}
