package unnamed;

/**
 * A device source that is a show: it has the show state that the save dialog edits.
 */
public interface ShowDevice extends DeviceSource {
    ShowState getShowState();
}
