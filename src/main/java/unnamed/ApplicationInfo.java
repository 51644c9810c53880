package unnamed;

/**
 * TODO
 */
public class ApplicationInfo {
}
