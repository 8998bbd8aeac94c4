package com.fentetia.refrigeration.ui.discover.function;

/**
 * A cold store was added; the nearby cold store list reloads.
 */
public class NearbyRefrigerationRefreshEvent {
}
