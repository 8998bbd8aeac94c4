/*
 * Carries no fields or methods, so a receiver can act only on the event's type.
 */
package com.fenneren.api.bean.eventbus;

public class RefreshJobEvent {
}
