package com.drarovan.flt.document.core.master.device;

/**
 * Hears the modules that a grid loaded from paths: the result's values are the modules, in the
 * order of the paths.
 */
public interface PathCallback extends ResultHandler {
}
