package unnamed;

/**
 * TODO
 */
public class DocumentList {
}
