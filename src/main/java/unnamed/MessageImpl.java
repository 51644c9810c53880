/*
 * Buffers messages of each level into one MessageBatch and hands the batch to the owning
 * TimedMessageSink on the Timer's thread. When nothing is buffered, a post creates the batch and
 * schedules a single delivery delay milliseconds later. Later posts join that batch until delivery
 * takes it.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Collects the messages posted to a timed sink and hands them over as one batch once the delay
 * after the first of them has passed.
 */
class MessageImpl implements MessageHandle {

    final TimedMessageSink owner;
    private final Timer timer;
    private final long delay;
    private MessageBatch pending;

    MessageImpl(final TimedMessageSink owner, final Timer timer, final long delay) {
        this.owner = owner;
        this.timer = timer;
        this.delay = delay;
    }

    private synchronized void post(final MessageBatch.Level level, final String message) {
        // For example, with delay 100, posts at 0 and 40 share one batch delivered at about 100. A
        // post at 120 starts a new batch and timer.
        if (pending == null) {
            pending = new MessageBatch();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    deliver();
                }
            }, delay);
        }
        pending.add(level, message);
    }

    private void deliver() {
        final MessageBatch batch;
        // The batch is swapped out under the lock, so a racing post lands either in this batch or
        // in a new one. onMessage then runs outside the lock.
        synchronized (this) {
            batch = pending;
            pending = null;
        }
        if (batch != null) {
            owner.onMessage(batch);
        }
    }

    @Override
    public void postInfo(final String message) {
        post(MessageBatch.Level.INFO, message);
    }

    @Override
    public void postWarning(final String message) {
        post(MessageBatch.Level.WARNING, message);
    }

    @Override
    public void postError(final String message) {
        post(MessageBatch.Level.ERROR, message);
    }
}
