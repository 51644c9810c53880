package unnamed;

/**
 * TODO
 */
public class DocumentInitializer {
}
