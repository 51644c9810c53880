package unnamed;

/**
 * TODO
 */
public class DocumentContextListener {
}
