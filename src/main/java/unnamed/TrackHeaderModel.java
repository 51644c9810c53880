/*
 * Contract for a track's header model. It exposes the track's identity and position, its launcher,
 * view and lane objects, its volume and pan fields and devices, and setters plus listener
 * registration for changes.
 */
package unnamed;

import com.drarovan.ramona.core.DeviceList;
import com.drarovan.ramona.core.FieldReference;

import java.util.List;

public interface TrackHeaderModel extends ParameterOwner
{

    TrackId getTrackId();

    TrackLauncher getLauncher();

    TrackHeaderView getHeader();

    TrackLane getLane();

    boolean isActive();

    void setSelected(final boolean selected);

    FieldReference getVolumeParam();

    FieldReference getPanParam();

    List getChildren();

    DeviceList getDevices();

    int getIndex();

    void setLocked(final boolean locked);

    void addTrackListener(final EventListener listener);

    void removeTrackListener(final EventListener listener);

}
