/*
 * Supplies an effect track bank with its channel list through a delegating list whose delegate is
 * swapped on connect and disconnect. With a flat track list the delegate is a new FlatTrackList
 * over the group track; otherwise it is the group's owner. The delegate is set before the
 * superclass connects. After the superclass disconnects, the delegate is closed if it is
 * disposable and then cleared.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.GroupTrack;

import unnamed.DelegatingTrackList;
import unnamed.DisposableTrackList;
import unnamed.FlatTrackList;
import unnamed.MessageList;

public class EffectTrackBankProxy extends AbstractTrackBankProxy {
    protected EffectTrackBankProxy(ControlSurfaceObject parent,
                                   String key,
                                   int numChannels,
                                   int numSends,
                                   boolean hasFlatTrackList) {
        super(parent, key, numChannels, numSends, 0, hasFlatTrackList);
        this.mDelegatingTrackList = new DelegatingTrackList();
    }

    @Override
    protected MessageList getChannelsListValueFromTarget(GroupTrack target) {
        return this.mDelegatingTrackList;
    }

    @Override
    protected void connectToTarget(GroupTrack target) {
        // The delegate is set before super.connectToTarget, so the list that
        // getChannelsListValueFromTarget returns already has a delegate when the base class
        // connects.
        if (this.hasFlatTrackList()) {
            this.mDelegatingTrackList.setDelegate(new FlatTrackList(target, false, true, false, true));
        } else {
            this.mDelegatingTrackList.setDelegate(target.getOwner());
        }

        super.connectToTarget(target);
    }

    @Override
    protected void disconnectFromTarget(GroupTrack target) {
        super.disconnectFromTarget(target);
        MessageList delegate = this.mDelegatingTrackList.getDelegate();
        // A delegate that is not a DisposableTrackList is dropped without being closed.
        if (delegate instanceof DisposableTrackList) {
            ((DisposableTrackList) delegate).close();
        }
        this.mDelegatingTrackList.setDelegate((MessageList) null);
    }

    private DelegatingTrackList mDelegatingTrackList;
}
