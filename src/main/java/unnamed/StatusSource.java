package unnamed;

/**
 * What the status display shows about the selected track and scene, as values it can watch.
 */
public interface StatusSource
{
    Listenable getTrackNameProperty();

    Listenable getSceneNameProperty();

    Listenable getColorProperty();
}
