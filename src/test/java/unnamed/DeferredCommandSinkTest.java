/*
 * Checks that DeferredCommandSink holds back emit and flush calls but passes send to its target at
 * once. When a direct call finds calls waiting, it posts one task through its guard that replays
 * them in order on the main thread. Both collaborators are proxies: the target records each call
 * it gets, and the guard keeps each posted task.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class DeferredCommandSinkTest {
    private final List<String> calls = new ArrayList<>();
    private final List<Runnable> posted = new ArrayList<>();
    /**
     * What the guard answers to isMainThread; it is true only while runPosted runs a task.
     */
    private boolean onMainThread;

    private final CommandSink target = (CommandSink) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CommandSink.class}, (proxy, method, args) -> {
                // A call without arguments gets null args and is recorded as its name followed by
                // "[]".
                calls.add(method.getName() + (args == null ? "[]" : Arrays.toString(args)));
                return null;
            });

    /** A guard that keeps what is posted to it; the test runs that work as the main thread would. */
    private final ThreadBoundRunner guard = (ThreadBoundRunner) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ThreadBoundRunner.class}, (proxy, method, args) -> {
                if (method.getName().equals("isMainThread"))
                    return onMainThread;
                if (method.getName().equals("postAsync")) {
                    posted.add((Runnable) args[0]);
                    return null;
                }
                // Any other call on the guard fails the test.
                throw new AssertionError(method.getName());
            });

    private final DeferredCommandSink sink = new DeferredCommandSink(target, guard);

    private void runPosted(int index) {
        onMainThread = true;
        posted.get(index).run();
        onMainThread = false;
    }

    @Test
    void queuedCallsArePostedAsOneBatchWhenADirectCallComes() {
        sink.emit(1, 0.5, 0.25, 3);
        sink.flush(7);
        assertEquals(List.of(), calls);
        assertEquals(0, posted.size());

        // send is not queued, and because two calls are waiting, exactly one task is posted.
        sink.send(2, "atom");
        assertEquals(List.of("send[2, atom]"), calls);
        assertEquals(1, posted.size());

        runPosted(0);
        assertEquals(List.of("send[2, atom]", "emit[1, 0.5, 0.25, 3]", "flush[7]"), calls);
    }

    @Test
    void anEmptyQueuePostsNothingAndASingleCallIsPostedAlone() {
        sink.send(2, "a");
        assertEquals(0, posted.size());

        sink.emit();
        sink.send(3, "b");
        assertEquals(1, posted.size());
        runPosted(0);
        assertEquals(List.of("send[2, a]", "send[3, b]", "emit[]"), calls);

        // The batch emptied the queue, so this direct call posts nothing more.
        sink.send(4, "c");
        assertEquals(1, posted.size());
    }
}
