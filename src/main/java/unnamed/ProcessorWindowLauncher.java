package unnamed;

import java.util.function.Function;

/**
 * Opens the window of a processor on a display. The window belongs to the processor's host, which
 * is handed to the factory to make the window's content.
 */
public final class ProcessorWindowLauncher {

    private ProcessorWindowLauncher() {
    }

    public static Object open(com.drarovan.ramona.core.ProcessorHost processor, DisplayHost display, Function<Object, Object> content) {
        assert Assert.check(processor != null && display != null);
        return content.apply(processor);
    }
}
