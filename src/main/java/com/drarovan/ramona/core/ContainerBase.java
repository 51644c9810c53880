package com.drarovan.ramona.core;

import java.util.List;

import unnamed.Completion;
import unnamed.TrackContainer;

/**
 * A container of devices in the model: where it sits in its parent, its name and text, the devices
 * it holds, and the pastes and copies into it.
 */
public interface ContainerBase
{
    /** The position of the container among its siblings. */
    int getIndex();

    String getTitle();

    void setName(String name, Completion completion);

    void setText(String text, Completion completion);

    boolean isLocked();

    boolean isActive();

    boolean isExclusive();

    List getDevices();

    Object getParameter(String name);

    <T> T lookup(Class<T> type);

    <T> T getAncestor(Class<T> type);

    /** Copies this container's content into target. */
    void copyTo(TrackContainer target, Completion completion);

    /** Inserts the devices into the container: copies of them when copy is set, else the devices, moved. */
    void pasteDevices(List devices, boolean copy, Completion completion);

    /** Back to the container's defaults. */
    void reset();

    /** Reads the container's state again. */
    void refresh();
}
