package unnamed;

/**
 * TODO
 */
public class ConversionState {
}
