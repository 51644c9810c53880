package com.drarovan.extension.callback;

/**
 * Marks the interfaces that a controller extension hands to the host to be called back.
 */
public interface Callback
{
}
