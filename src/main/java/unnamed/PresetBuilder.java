package unnamed;

/**
 * TODO
 */
public class PresetBuilder {
}
