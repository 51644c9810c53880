package com.drarovan.flt.widget.core.timeline;

/**
 * Marks the descriptor of the note sequence widgets.
 */
public interface RulerState {
}
