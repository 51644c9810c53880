package unnamed;

/**
 * TODO
 */
public interface FreeRunSettings {
}
