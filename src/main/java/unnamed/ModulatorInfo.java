package unnamed;

import java.util.List;

/**
 * What a modulator attached to a target shows in its detail editor: name, type and unit, the
 * marker of its track, its child parameters and how their rows are laid out.
 */
public interface ModulatorInfo {
    String getName();

    String getType();

    Object getUnit();

    /** The marker of the track the modulator sits on, or null. */
    MarkerInfo getTrackMarker();

    List getChildren();

    Object getRowContext();
}
