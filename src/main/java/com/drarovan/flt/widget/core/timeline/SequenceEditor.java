package com.drarovan.flt.widget.core.timeline;

/**
 * A sequence seen as what its editor edits.
 */
public interface SequenceEditor {
}
