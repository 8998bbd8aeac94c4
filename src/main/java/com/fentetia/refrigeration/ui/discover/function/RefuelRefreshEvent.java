package com.fentetia.refrigeration.ui.discover.function;

/**
 * A petrol station was added; the refuel list reloads.
 */
public class RefuelRefreshEvent {
}
