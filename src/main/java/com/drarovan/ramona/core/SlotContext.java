package com.drarovan.ramona.core;

/**
 * The context a slot lays out in: the state it shows, and whether
 * its range follows the viewport or the selection.
 */
public interface SlotContext extends LayoutContext {

    Object getState();

    /** Whether the slot's range is the visible part of the timeline rather than the selection. */
    boolean usesViewport();
}
