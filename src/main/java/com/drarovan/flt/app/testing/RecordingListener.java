/*
 * Opens a latch once a sample node stops recording: on each event it reads the wrapped sample's
 * node, and when recording has ended it counts the latch down.
 */
package com.drarovan.flt.app.testing;

import java.util.concurrent.CountDownLatch;

import unnamed.EventHandler;
import unnamed.SampleNode;

/**
 * Opens the latch once the wrapped sample stops recording, and then stops listening.
 */
class RecordingListener implements EventHandler {

    RecordingListener(TestSampleReference sample, CountDownLatch latch) {
        this.sample = sample;
        this.latch = latch;
    }

    @Override
    public void eventOccurred(Object event) {
        final SampleNode node = (SampleNode) sample.getObject();
        if (!node.isRecording()) {
            latch.countDown();
            // Detaching after the count-down keeps later events from counting down again.
            node.removeListener(this);
        }
    }

    final TestSampleReference sample;
    final CountDownLatch latch;
}
