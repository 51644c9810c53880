package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * The owner of records of a library index, known by its id: records that name the same id have
 * the same owner object.
 */
public final class RecordOwner {

    private static final ConcurrentMap<Integer, RecordOwner> OWNERS = new ConcurrentHashMap<>();

    private final int id;

    private RecordOwner(int id) {
        this.id = id;
    }

    public static RecordOwner of(int id) {
        return OWNERS.computeIfAbsent(id, RecordOwner::new);
    }

    public int getId() {
        return id;
    }
}
