/*
 * Lets a non-main thread feed CommandSink calls whose queued part reaches the target through the
 * guard. Queued calls are captured in pending as lambdas over their arguments. A pass-through
 * call, or flush, posts the whole queue through guard.postAsync before going on: a single queued
 * call is posted as is, and several are wrapped in one runnable that runs them in order. Every
 * method except flush asserts it is off the main thread, and defer and flushPending assert the
 * same, so pending is only touched from non-main threads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes all calls to an underlying sink. Most calls are queued and later posted to the guard as one batch.
 * The remaining calls first post the queued ones and then go to the sink directly.
 */
public class DeferredCommandSink implements CommandSink {

    /**
     * Every forwarded call ends here, either from a posted lambda or directly on the calling
     * thread for the pass-through methods.
     */
    private final CommandSink target;
    /**
     * Supplies the main-thread check used in every assertion and the postAsync that hands batches
     * over.
     */
    private final ThreadBoundRunner guard;

    public DeferredCommandSink(CommandSink target, ThreadBoundRunner guard) {
        assert target != null;
        assert guard != null;
        this.target = target;
        this.guard = guard;
    }

    @Override
    public void emit(int commandCode, double value, double value2, int value3) {
        assert !guard.isMainThread();
        // The arguments are captured in the lambda now and applied only when the batch runs, so
        // this call returns before the target sees it.
        defer(() -> target.emit(commandCode, value, value2, value3));
    }

    @Override
    public void emit(int commandCode, String atom) {
        assert !guard.isMainThread();
        // This is a pass-through call: the queue is posted first, so earlier calls are handed over
        // ahead of this one, and then the target is called on this thread.
        flushPending();
        target.emit(commandCode, atom);
    }

    @Override
    public void emit() {
        assert !guard.isMainThread();
        // Zero-argument calls are queued like the others; send() and mark() below do the same.
        defer(() -> target.emit());
    }

    @Override
    public void send(int commandCode, String atom) {
        assert !guard.isMainThread();
        flushPending();
        // send(int, String) is pass-through like emit(int, String), while send(int, int, String)
        // is queued.
        target.send(commandCode, atom);
    }

    @Override
    public void send(int referenceId, int referenceType, double value1, double value2) {
        assert !guard.isMainThread();
        defer(() -> target.send(referenceId, referenceType, value1, value2));
    }

    @Override
    public void emit(int referenceId, int referenceType, double value1, boolean atom) {
        assert !guard.isMainThread();
        defer(() -> target.emit(referenceId, referenceType, value1, atom));
    }

    @Override
    public void send() {
        assert !guard.isMainThread();
        defer(() -> target.send());
    }

    @Override
    public void emit(int commandCode, double constant) {
        assert !guard.isMainThread();
        defer(() -> target.emit(commandCode, constant));
    }

    @Override
    public void emit(int commandCode, int referenceId, String something, double value1, double value2) {
        assert !guard.isMainThread();
        defer(() -> target.emit(commandCode, referenceId, something, value1, value2));
    }

    @Override
    public void mark() {
        assert !guard.isMainThread();
        defer(() -> target.mark());
    }

    @Override
    public void reset(int commandCode, int referenceId) {
        assert !guard.isMainThread();
        defer(() -> target.reset(commandCode, referenceId));
    }

    @Override
    public void emit(int commandCode, double value1, int value2) {
        assert !guard.isMainThread();
        defer(() -> target.emit(commandCode, value1, value2));
    }

    @Override
    public void setPan(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.setPan(referenceId, value));
    }

    @Override
    public void mark(int commandCode) {
        assert !guard.isMainThread();
        defer(() -> target.mark(commandCode));
    }

    @Override
    public void send(int commandCode) {
        assert !guard.isMainThread();
        defer(() -> target.send(commandCode));
    }

    @Override
    public void mark(int commandCode, int value1, String value2) {
        assert !guard.isMainThread();
        defer(() -> target.mark(commandCode, value1, value2));
    }

    @Override
    public void send(int commandCode, int value1, String value2) {
        assert !guard.isMainThread();
        defer(() -> target.send(commandCode, value1, value2));
    }

    @Override
    public void send(int commandCode, int value1, int value2) {
        assert !guard.isMainThread();
        defer(() -> target.send(commandCode, value1, value2));
    }

    @Override
    public void attach(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.attach(referenceId, value));
    }

    @Override
    public void detach(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.detach(referenceId, value));
    }

    @Override
    public void setVolume(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.setVolume(referenceId, value));
    }

    @Override
    public void select(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.select(referenceId, value));
    }

    @Override
    public void begin(int referenceId) {
        assert !guard.isMainThread();
        defer(() -> target.begin(referenceId));
    }

    @Override
    public void end(int referenceId) {
        assert !guard.isMainThread();
        flushPending();
        // For example, after emit() and mark() were queued, end(7) posts one runnable that runs
        // emit and then mark, clears the queue, and calls target.end(7) here.
        target.end(referenceId);
    }

    @Override
    public void emit(int commandCode, int referenceId, double value1, double value2) {
        assert !guard.isMainThread();
        defer(() -> target.emit(commandCode, referenceId, value1, value2));
    }

    @Override
    public void reset(int referenceId) {
        assert !guard.isMainThread();
        flushPending();
        target.reset(referenceId);
    }

    @Override
    public void mark(int referenceId, String value) {
        assert !guard.isMainThread();
        defer(() -> target.mark(referenceId, value));
    }

    @Override
    public void select(int referenceId) {
        assert !guard.isMainThread();
        flushPending();
        // select(int) passes through, but select(int, int) is queued; attach, detach, reset and
        // end follow the same split between their one- and two-argument forms.
        target.select(referenceId);
    }

    @Override
    public void attach(int referenceId) {
        assert !guard.isMainThread();
        flushPending();
        target.attach(referenceId);
    }

    @Override
    public void setMode(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.setMode(referenceId, value));
    }

    @Override
    public void detach(int referenceId) {
        assert !guard.isMainThread();
        flushPending();
        target.detach(referenceId);
    }

    @Override
    public void emit(int commandCode, int referenceId, int value1, int value2) {
        assert !guard.isMainThread();
        defer(() -> target.emit(commandCode, referenceId, value1, value2));
    }

    @Override
    public void emit(int commandCode, int referenceId, int value1, boolean value2) {
        assert !guard.isMainThread();
        flushPending();
        // This four-argument overload is pass-through, while the emit(int, int, int, int) and
        // emit(int, int, double, double) overloads are queued; the parameter types alone decide.
        target.emit(commandCode, referenceId, value1, value2);
    }

    @Override
    public void emit(int commandCode, int referenceId) {
        assert !guard.isMainThread();
        defer(() -> target.emit(commandCode, referenceId));
    }

    @Override
    public void mark(int referenceId, int value1) {
        assert !guard.isMainThread();
        flushPending();
        // mark(int, int) is pass-through, while mark(int) and mark(int, String) are queued.
        target.mark(referenceId, value1);
    }

    @Override
    public void send(int commandCode, int value1, int value2, int value3) {
        assert !guard.isMainThread();
        defer(() -> target.send(commandCode, value1, value2, value3));
    }

    @Override
    public void emit(int commandCode) {
        assert !guard.isMainThread();
        defer(() -> target.emit(commandCode));
    }

    @Override
    public void flush(int referenceId) {
        assert !guard.isMainThread();
        // flush(int) is queued, unlike the no-argument flush, which posts the queue.
        defer(() -> target.flush(referenceId));
    }

    @Override
    public void emit(int commandCode, int value1, String value2) {
        assert !guard.isMainThread();
        flushPending();
        // emit(int, int, String) passes through, unlike emit(int, int, String, double, double),
        // which is queued.
        target.emit(commandCode, value1, value2);
    }

    @Override
    public void send(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.send(referenceId, value));
    }

    @Override
    public void emit(int commandCode, int value1, int value2, int value3, double value4, double value5, double value6) {
        assert !guard.isMainThread();
        defer(() -> target.emit(commandCode, value1, value2, value3, value4, value5, value6));
    }

    @Override
    public void emit(int commandCode, int value1, int value2) {
        assert !guard.isMainThread();
        defer(() -> target.emit(commandCode, value1, value2));
    }

    @Override
    public void flush(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.flush(referenceId, value));
    }

    @Override
    public void begin(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.begin(referenceId, value));
    }

    @Override
    public void end(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.end(referenceId, value));
    }

    @Override
    public void setLevel(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.setLevel(referenceId, value));
    }

    @Override
    public void emit(int commandCode, int referenceId, double value1, double value2, int value3) {
        assert !guard.isMainThread();
        defer(() -> target.emit(commandCode, referenceId, value1, value2, value3));
    }

    @Override
    public void mark(int commandCode, int referenceId, double value1, double value2) {
        assert !guard.isMainThread();
        defer(() -> target.mark(commandCode, referenceId, value1, value2));
    }

    @Override
    public void setSize(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.setSize(referenceId, value));
    }

    @Override
    public void setColor(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.setColor(referenceId, value));
    }

    @Override
    public void setOption(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.setOption(referenceId, value));
    }

    @Override
    public void mark(int commandCode, int value1, int value2) {
        assert !guard.isMainThread();
        flushPending();
        // mark(int, int, int) passes through, but mark(int, int, String) and mark(int, int,
        // double, double) are queued.
        target.mark(commandCode, value1, value2);
    }

    @Override
    public void flush(int commandCode, int value1, String value2) {
        assert !guard.isMainThread();
        defer(() -> target.flush(commandCode, value1, value2));
    }

    @Override
    public void setValue(int referenceId, int value) {
        assert !guard.isMainThread();
        defer(() -> target.setValue(referenceId, value));
    }

    /**
     * Queues target.flush behind everything pending and posts the batch, so the target's flush
     * runs after all earlier queued calls; with an empty queue this posts just the flush. It has
     * no thread assertion of its own, but defer and flushPending still assert it is off the main
     * thread.
     */
    @Override
    public void flush() {
        defer(target::flush);
        flushPending();
    }

    /**
     * Runs a batch of several calls in queue order on the main thread; flushPending only uses this
     * for two or more calls, which is why the length assertion holds.
     */
    private void runAll(Runnable[] runnables) {
        assert guard.isMainThread();
        assert runnables != null;
        assert runnables.length > 1;
        for (int i = 0; i < runnables.length; i++) {
            final Runnable runnable = runnables[i];
            assert runnable != null;
            runnable.run();
        }
    }

    /**
     * Posts nothing when the queue is empty. One call is posted as is, and several become a single
     * runnable; for example, three queued calls are posted once and run a, b, c in order. The list
     * is copied to an array before clear, so the posted batch keeps its calls.
     */
    private void flushPending() {
        assert !guard.isMainThread();
        if (pending.isEmpty()) {
            return;
        }
        if (pending.size() == 1) {
            runNow(pending.get(0));
        } else {
            final Runnable[] runnables = pending.toArray(new Runnable[pending.size()]);
            runNow(() -> runAll(runnables));
        }
        pending.clear();
    }

    /**
     * Only appends; nothing reaches the target until a pass-through call or flush posts the queue.
     */
    private void defer(Runnable runnable) {
        assert !guard.isMainThread();
        pending.add(runnable);
    }

    /**
     * Every hand-over to the guard goes through here.
     */
    private void runNow(Runnable runnable) {
        assert !guard.isMainThread();
        guard.postAsync(runnable);
    }

    /**
     * An unsynchronized list, used only from the non-main caller side, that holds the calls
     * accepted since the last post, in arrival order.
     */
    private final List<Runnable> pending = new ArrayList<>();
}
