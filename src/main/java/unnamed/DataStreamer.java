package unnamed;

import java.util.function.Consumer;

/**
 * The streamed data service under the name the application's first field gives it.
 */
public class DataStreamer extends StreamedDataService {

    public DataStreamer(Consumer<Throwable> errorHandler) {
        super(errorHandler);
    }
}
