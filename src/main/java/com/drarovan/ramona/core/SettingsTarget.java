package com.drarovan.ramona.core;

/**
 * What the flags of a settings group are set on.
 */
public interface SettingsTarget extends Context2 {
}
