package unnamed;

/**
 * TODO
 */
public interface LauncherModel {
}
