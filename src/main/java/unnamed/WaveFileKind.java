package unnamed;

/**
 * TODO
 */
public class WaveFileKind {
}
