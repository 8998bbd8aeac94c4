package com.fentetia.refrigeration.ui.discover.function;

/**
 * A car-for-sale entry was added; the buy / sell car list reloads.
 */
public class BuySaleCarRefreshEvent {
}
