package unnamed;

/**
 * TODO
 */
public class LevelParameterDescriptor {
}
