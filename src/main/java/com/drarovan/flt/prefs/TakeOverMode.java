package com.drarovan.flt.prefs;

/**
 * How a control takes over a value it does not match yet: at once, once it passes through or
 * near the value (pickup), or by moving the value toward the control in proportion.
 */
public enum TakeOverMode {
    IMMEDIATE,
    PICKUP,
    VALUE_SCALING
}
