package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Context2;

import unnamed.ContextSource;
import unnamed.CurveProvider;
import unnamed.MidiNoteTarget;

/**
 * What every mixer channel has: a name, the document and the group it is in, what its actions
 * run in, and stopping what it plays in the launcher.
 */
public interface ChannelBase extends Context2 {

    ProjectDocument getDocument();

    /** The object of the type the channel stands for or belongs to, e.g. its document; or null. */
    <T> T getAs(Class<T> type);

    /** The note target of the channel's track. */
    MidiNoteTarget getEntry();

    String getName();

    void setName(String name);

    /** The group the channel is in; null for a channel at the top level. */
    GroupTrack getParentGroup();

    ContextSource getContextSource();

    /** The curves of the channel's values. */
    CurveProvider getCurve();

    /** Stops the channel's launcher clips. */
    void stop();

    /** Makes the channel play the arrangement again instead of launcher clips. */
    void returnToArrangement();
}
