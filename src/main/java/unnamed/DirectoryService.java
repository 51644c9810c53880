package unnamed;

/**
 * TODO
 */
public class DirectoryService {
}
