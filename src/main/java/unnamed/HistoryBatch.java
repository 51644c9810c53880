package unnamed;

/**
 * Zones gathered while a batch of inserts runs, added together when it ends.
 */
public interface HistoryBatch {
}
