package com.fentetia.refrigeration.ui.discover.function;

/**
 * A cold machine repair shop was added; its list reloads.
 */
public class ColdMachineRefreshEvent {
}
