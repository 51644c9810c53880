package com.drarovan.ramona.core;


/**
 * A parameter, as the timeline code reads it.
 */
public interface Parameter {
    void beginLaneRemoval();

    boolean createStateSnapshot();

    void endLaneRemoval();

    Object getDisplayedValue();

    Object getOwner();

    Object getOwnerTrack();

    boolean isAttached();

    boolean isHidden();

    boolean isVisible();

    void refreshAutomationState();
}
