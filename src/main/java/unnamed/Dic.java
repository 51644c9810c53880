package unnamed;

/**
 * The studio application as the services it hands out see it.
 */
public interface Dic {
}
