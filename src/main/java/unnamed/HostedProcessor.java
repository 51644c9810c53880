package unnamed;

/**
 * TODO
 */
public class HostedProcessor {
}
