/*
 * Wraps a sample node, reporting its recording state and length and letting a test wait until
 * recording stops.
 */
package com.drarovan.flt.app.testing;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import unnamed.SampleNode;

public class TestSampleReference extends TestFileItemReference {

    public TestSampleReference(DrarovanStudioTest test, SampleNode target) {
        super(test, target);
    }

    public boolean isRecording() {
        return ((Boolean) callOnApp((Supplier<Boolean>) ((SampleNode) this.target)::isRecording)).booleanValue();
    }

    public void waitForRecording() {
        // The check and the listener registration share one app-thread task. The latch is released
        // at once if the node is not recording, or later by the listener.
        final CountDownLatch latch = new CountDownLatch(1);
        runOnApp(() -> {
            if (!((SampleNode) this.target).isRecording()) {
                latch.countDown();
            } else {
                ((SampleNode) this.target).addListener(new RecordingListener(this, latch));
            }
        });
        // Recording has five seconds to finish.
        awaitLatch("recording to finish", latch, 5L, TimeUnit.SECONDS);
    }

    public double getLength() {
        return ((Double) callOnApp((Supplier<Double>) ((SampleNode) this.target)::getLength)).doubleValue();
    }
}
