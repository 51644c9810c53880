package com.drarovan.flt.document.core.iface.clipboard.modulator;

/**
 * Visitor for modulator grid insertion points.
 */
public interface ModulatorInsertionVisitor extends ModulatorGridVisitor {
}
