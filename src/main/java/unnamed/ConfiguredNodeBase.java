package unnamed;

/**
 * TODO
 */
public abstract class ConfiguredNodeBase {
}
