package unnamed;

/**
 * A name a track shows, such as its label at one scene of the launcher.
 */
public interface TrackLabel {
    String getName();

    void setName(String name);
}
