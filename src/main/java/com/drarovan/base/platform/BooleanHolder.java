/*
 * Mutable boolean box whose package-private field lets same-package code set it.
 */
package com.drarovan.base.platform;

public class BooleanHolder
{
    boolean value;

    public boolean getValue()
    {
        return value;
    }
}
