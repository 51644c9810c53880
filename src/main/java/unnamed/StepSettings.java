package unnamed;

/**
 * TODO
 */
public class StepSettings {
}
