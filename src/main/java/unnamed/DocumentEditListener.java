package unnamed;

/**
 * TODO
 */
public class DocumentEditListener {
}
