package unnamed;

/**
 * TODO
 */
public interface PresetSourceBase {
}
