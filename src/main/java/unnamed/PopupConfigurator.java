package unnamed;

/**
 * Sets up a popup as it opens.
 */
@FunctionalInterface
public interface PopupConfigurator {
    void configure(PopupConfiguration configuration);
}
