package unnamed;

/**
 * The service that indexes the files of the user's library, so the browser can search them.
 */
public interface IndexService {
}
