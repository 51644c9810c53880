package com.drarovan.extension.callback;

/**
 * Marks the callbacks told about the changes of a value; each kind of value has its own.
 */
public interface ValueChangedCallback extends Callback
{
}
