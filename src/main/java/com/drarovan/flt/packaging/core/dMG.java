package com.drarovan.flt.packaging.core;

/**
 * What a project is packaged as, such as a template: the name it is shown and stored under.
 */
public interface dMG {

    String getName();
}
