package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The library the indexes of its locations belong to: the entries added to it, and the log of how
 * long its searches and indexing take.
 */
public class Library {

    private final BenchmarkLogger benchmarkLogger = new BenchmarkLogger("library-benchmark");
    private final List<Object> entries = new ArrayList<>();

    public BenchmarkLogger getBenchmarkLogger() {
        return benchmarkLogger;
    }

    public synchronized void add(Object entry) {
        entries.add(entry);
    }
}
