/*
 * Listed operation that carries a track group and a list of devices and takes its name from the
 * group's display name; executing it inserts the list into the group at the group's current insert
 * index, passing true and itself to TrackOperations.
 */
package unnamed;

import java.util.List;

class ListedDevices extends ListedBase
{
    private final List devices;
    private final TypedTreeGroup  track;


    protected ListedDevices(final TypedTreeGroup track, final List list)
    {
        super(track.getDisplayName());
        this.track = track;
        this.devices = list;
    }


    public TypedTreeGroup getDevice()
    {
        return this.track;
    }


    public List getDevices()
    {
        return this.devices;
    }


    @Override
    protected void execute() throws TrackException
    {
        TrackOperations.insertTracksWithSelection(this.devices, true, this.track, this.track.getInsertIndex(), this);
    }
}
