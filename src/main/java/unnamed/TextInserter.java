package unnamed;

/**
 * TODO
 */
public class TextInserter {
}
