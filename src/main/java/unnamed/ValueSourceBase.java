package unnamed;

/**
 * A source of values over time, such as the notes of a clip, that lanes show and edit.
 */
public interface ValueSourceBase {

}
