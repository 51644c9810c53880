package unnamed;

/**
 * What a project calls back on its application; the application keeps one (FloatMainApplication).
 */
public interface ProjectCallbacks {
}
