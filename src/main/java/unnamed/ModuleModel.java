package unnamed;

/**
 * A module as the panels that show it see it.
 */
public interface ModuleModel {
}
