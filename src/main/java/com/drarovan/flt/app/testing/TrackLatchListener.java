/*
 * Lets a caller wait until a track's boolean value turns true. Change events arrive as value pairs
 * whose first element is the new value. The first true value counts the latch down, and the
 * listener then removes itself from the track.
 */
package com.drarovan.flt.app.testing;

import java.util.concurrent.CountDownLatch;

import unnamed.Track2;
import unnamed.ValuePair3;
import unnamed.EventHandler;

class TrackLatchListener implements EventHandler {


    @Override
    public void eventOccurred(Object event) {
        onChanged((ValuePair3) event);
    }

    // Releases the latch once the value turns true and stops listening
    public void onChanged(ValuePair3 args) {
        boolean newValue = (Boolean) args.getFirst();
        if (newValue) {
            latch.countDown();
            ((Track2) track.object).removeListener(this);
        }
    }

    TrackLatchListener(TestTrack track, CountDownLatch latch) {
        // The latch is shared with the caller, which waits on it; the track's wrapped object is
        // the one the listener detaches from.
        this.track = track;
        this.latch = latch;
    }

    final CountDownLatch latch;
    final TestTrack track;
}
