package unnamed;

/**
 * What the application's activation comes from: the activation manager, which keeps the licence
 * and its checks.
 */
public interface ActivationProvider {
}
