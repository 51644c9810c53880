/*
 * Boolean setting whose constructor only hands its starting value to BooleanSetting2.
 */
package com.drarovan.ramona.core;

import unnamed.BooleanSetting2;

/**
 * An observable flag.
 */
public class FlagValue extends BooleanSetting2 {

    public FlagValue(boolean value) {
        super(value);
    }
}
