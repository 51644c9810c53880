package unnamed;

/**
 * TODO
 */
public class EstimatedTimeOption {
}
