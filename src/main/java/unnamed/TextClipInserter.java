package unnamed;

/**
 * TODO
 */
public class TextClipInserter {
}
