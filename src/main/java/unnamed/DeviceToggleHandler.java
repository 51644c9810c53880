/*
 * Press handler for a collapsed device panel. Any move reported to it sets the device expanded,
 * and its host is the panel it was created for.
 */
package unnamed;

class DeviceToggleHandler implements DragPositionSource
{
    final DeviceDisplayState displayState;
    final DeviceBasePanel owner;

    DeviceToggleHandler (final DeviceBasePanel owner, final DeviceDisplayState deviceVisibility)
    {
        this.owner = owner;
        this.displayState = deviceVisibility;
    }


    @Override
    public Component getHost ()
    {
        return owner;
    }


    @Override
    public void moveTo (final double x, final double y)
    {
        displayState.setExpanded (true);
    }
}
