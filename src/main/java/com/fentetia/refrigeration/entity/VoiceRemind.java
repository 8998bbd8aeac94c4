/*
 * Two-state reminder setting: OFF or ON, in that order.
 */
package com.fentetia.refrigeration.entity;

/**
 * 提醒枚举
 */

public enum VoiceRemind {
    OFF,ON;
}
