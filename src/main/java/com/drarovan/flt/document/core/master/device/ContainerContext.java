package com.drarovan.flt.document.core.master.device;

/**
 * A context that crosses from one container of devices into another; devices accept it always.
 */
public interface ContainerContext {
}
