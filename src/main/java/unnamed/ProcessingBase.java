package unnamed;

/**
 * Something that is told about processing: when it starts and ends.
 */
public interface ProcessingBase {
}
