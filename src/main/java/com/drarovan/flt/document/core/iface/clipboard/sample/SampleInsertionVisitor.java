package com.drarovan.flt.document.core.iface.clipboard.sample;

/**
 * Visitor for the sample insertion points (multisample zones and groups, sampler samples).
 */
public interface SampleInsertionVisitor extends SampleVisitor {
}
