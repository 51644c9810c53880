package com.drarovan.flt.document.core.iface;

/**
 * An object whose context is held by a type: the type that hosts its context and the context
 * that holds its state.
 */
public interface CoreContextOwner {

    unnamed.Device2 getHostContext();

    unnamed.Clip2 getStateContext();
}
