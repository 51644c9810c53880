package unnamed;

/**
 * TODO
 */
public class MissingPackagesUpdater {
}
