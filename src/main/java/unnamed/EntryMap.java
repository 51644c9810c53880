package unnamed;

/**
 * TODO
 */
public class EntryMap {
}
