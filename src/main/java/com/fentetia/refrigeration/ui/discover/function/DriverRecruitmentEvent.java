package com.fentetia.refrigeration.ui.discover.function;

/**
 * A driver recruitment post was added or edited; recruitment lists reload.
 */
public class DriverRecruitmentEvent {
}
