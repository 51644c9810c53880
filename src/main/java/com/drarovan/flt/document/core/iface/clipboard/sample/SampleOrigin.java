package com.drarovan.flt.document.core.iface.clipboard.sample;

/**
 * TODO
 */
public interface SampleOrigin {
}
