package unnamed;

/**
 * TODO
 */
public class CompletionHandler {
}
