/*
 * Presents a fixed number of drum pads as a scrollable bank of channels over a drum pad container.
 * The constructor rejects fewer than one lane, builds one pad proxy per lane as children and then
 * initializes the channel proxies. Scrolling moves in steps of 4, and pages align to 36. When
 * connected, the bank moves the view to the page of the lowest used pad if the current position is
 * outside the used range. setIndication forwards the indication flag to each channel proxy on the
 * document thread.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.DrumPadBank;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ClipRangeException;
import unnamed.Assertions3;
import unnamed.DrumPadContainer;
import unnamed.MessageList;
import unnamed.NestedDeviceChain;

public class DrumPadBankProxy extends ChannelBankProxy<DrumPadProxy, DrumPadContainer> implements DrumPadBank {
    public DrumPadBankProxy(ControlSurfaceObject parent, int numLanes, int numSends) {
        super(parent, "DrumPadBank-" + numLanes, numLanes, numSends);
        // Set before the pads are built, so every pad created here starts with indication on.
        mIsIndicating = true;
        if (numLanes < 1) {
            throw new ClipRangeException("At least 1 track is required.");
        } else {
            mNumLanes = numLanes;
            mPads = new ArrayList(numLanes);
            // Scroll step of 4 pads, the same page width used in connectToTarget.
            mChannelScrollStepSize = 4;

            for (int i = 0; i < numLanes; ++i) {
                // Keys take the form of the bank key followed by "/Pad0", "/Pad1" and so on.
                String pad_key = this.getKey() + "/Pad" + i;
                DrumPadProxy padProxy = new DrumPadProxy(this, pad_key, i, numSends, mIsIndicating);
                mPads.add(padProxy);
                this.addChild(padProxy);
            }

            this.initChannelProxies();
        }
    }

    @Override
    public Class getTargetType() {
        return DrumPadContainer.class;
    }

    @Override
    protected ProjectDocument getDocumentFromTarget(final DrumPadContainer target) {
        return target.getDocument();
    }

    public void setIndication(final boolean enabled) {
        assert Assertions3.check(isControlSurfaceThread());
        exec(() -> doSetIndication(enabled));
    }

    private void doSetIndication(boolean enabled) {
        assert Assertions3.check(isDocumentThread());

        // Each entry of mChannels is cast to DrumPadProxy, which holds because createChannelProxy
        // only creates that type.
        for (ControlSurfaceProxy proxy : mChannels) {
            ((DrumPadProxy) proxy).setIndicating(enabled);
        }
    }

    @Override
    protected int getScrollPositionThatPageShouldAlignTo() {
        return 36;
    }

    @Override
    protected DrumPadProxy createChannelProxy(int numSends, int index, String key) {
        return new DrumPadProxy(this, key + index, index, numSends, mIsIndicating);
    }

    @Override
    protected MessageList getChannelsListValueFromTarget(DrumPadContainer target) {
        return target.getChannels();
    }

    @Override
    protected void disconnectFromTarget(DrumPadContainer target) {
    }

    @Override
    protected void connectToTarget(DrumPadContainer target) {
        // Finds the lowest and highest track index among the used pads; with no items, min stays
        // MAX_VALUE and max stays -1.
        int min = Integer.MAX_VALUE;
        int max = -1;
        Iterator i = target.getItems().iterator();

        while (i.hasNext()) {
            NestedDeviceChain item = (NestedDeviceChain) i.next();
            int index = item.getTrack().getIndex();
            min = Math.min(index, min);
            max = Math.max(index, max);
        }

        // Jump to the page of the lowest used pad unless the current position already lies within the used range
        int oldScrollPosition = mChannelBankUpdater.getScrollPositionValue();
        if (max >= 0 && (oldScrollPosition < min || oldScrollPosition > max)) {
            // Rounds the lowest index down to a multiple of 4; for example, min 37 and max 40 with
            // the view at 0 gives 37 / 4 = 9, so the bank scrolls to 36.
            int newScrollPosition = min / 4;
            this.mChannelBankUpdater.doScrollTo(4 * newScrollPosition, true);
        } else if (max < 0) {
            // With no used pads, the bank goes to the default page at 36.
            this.mChannelBankUpdater.doScrollTo(36, true);
        }

    }

    private final int mNumLanes;
    private final List mPads;
    private boolean mIsIndicating;
}
