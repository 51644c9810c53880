package unnamed;

/**
 * A meter, as a grid reads it: the note value of its beat.
 */
public interface MeterInfo {
    int getBeatUnit();
}
