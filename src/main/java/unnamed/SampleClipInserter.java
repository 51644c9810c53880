package unnamed;

/**
 * TODO
 */
public class SampleClipInserter {
}
