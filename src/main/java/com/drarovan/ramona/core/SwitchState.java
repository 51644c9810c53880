package com.drarovan.ramona.core;

/**
 * The on/off switches of a controller store, shown as a list of check boxes in the controller
 * preferences.
 */
public interface SwitchState extends Iterable<Object> {
}
