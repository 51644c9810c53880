package unnamed;

/**
 * TODO
 */
public class InstanceBase {
}
