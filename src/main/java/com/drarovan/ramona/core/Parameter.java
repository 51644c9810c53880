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

    /** The reference to the parameter's value field; its key names the parameter. */
    FieldRef getIdentifier();

    double getDoubleValue();

    void setDoubleValue(double value);
}
