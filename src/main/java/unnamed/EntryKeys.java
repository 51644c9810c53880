package unnamed;

/**
 * TODO
 */
public class EntryKeys {
}
