package unnamed;

/**
 * What a floating overlay is shown over: it holds the grid property the overlay follows, tells
 * its listeners when it changes so the overlay repaints, and has the model group it shows.
 */
public interface OverlayHost {
    ObservableProperty getGridProperty();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    com.drarovan.ramona.core.Group getGroup();
}
