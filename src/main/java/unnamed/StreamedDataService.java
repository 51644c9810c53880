package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Serves streams of data to clients of the application's server; each registered stream gets an
 * id that clients ask for it by. Errors of a stream go to the error handler.
 */
public class StreamedDataService {

    private final Consumer<Throwable> errorHandler;
    private final Map<Integer, Object> streams = new HashMap<>();
    private int nextId = 1;

    public StreamedDataService(Consumer<Throwable> errorHandler) {
        this.errorHandler = errorHandler;
    }

    /** Registers the stream and returns its id. */
    public synchronized int register(Object stream) {
        final int id = nextId++;
        streams.put(id, stream);
        return id;
    }
}
