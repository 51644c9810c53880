package unnamed;

/**
 * TODO
 */
public class PresetSourceTask {
}
