package unnamed;

/**
 * The header of a clip's content: the format the content is in.
 */
public interface ClipHeader {

    ClipFormat getFormat();
}
