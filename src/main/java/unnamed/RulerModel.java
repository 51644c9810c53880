package unnamed;

/**
 * The model a ruler shows: a time ruler follows the transport, a pitch ruler the keys.
 */
public interface RulerModel {
}
