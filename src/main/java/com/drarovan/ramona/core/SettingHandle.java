package com.drarovan.ramona.core;

/**
 * A reference to a setting of a panel.
 */
public class SettingHandle extends Reference {

    public SettingHandle(Object target, Object key) {
        super(target, key);
    }
}
