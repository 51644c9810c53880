package unnamed;

/**
 * The free-run settings of an automation: whether it can and does run free of the transport,
 * where it starts and how long it runs, and its loop.
 */
public interface FreeRunSettings {

    MeterSource freeRunEnabled();

    MeterSource canFreeRun();

    MeterSource loopEnabled();

    ObjectCollectionSource freeRunStart();

    ObjectCollectionSource freeRunLength();

    ObjectCollectionSource loopStart();

    ObjectCollectionSource loopLength();
}
