package unnamed;

/**
 * View settings of a document: which track layout is current, stepping through the layouts.
 */
public interface ViewSettings {
    Object getCurrentLayoutProperty();

    void setCurrentLayout(TrackItem layout);

    void nextLayout();

    void previousLayout();
}
