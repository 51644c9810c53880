package unnamed;

/**
 * TODO
 */
public class ParameterClipSource {
}
