/*
 * Immutable holder for one device's descriptor values, kept as raw bytes and shorts, together with
 * its note zones. IndexedDevice.getIndex compares majorVersion and minorVersion to group devices
 * that share a version.
 */
package unnamed;

public class DeviceDescriptor2
{
    public final byte kind;
    public final short deviceId;
    public final byte family;
    public final byte variant;
    public final byte channelIndex;
    public final byte lane;
    public final short majorVersion;
    public final short minorVersion;
    public final short buildNumber;
    public final byte flagsA;
    public final byte flagsB;
    public final byte revision;
    /**
     * The array is stored as given, not copied, so later changes to it by the caller show through.
     */
    public final NoteZone[] zones;

    public DeviceDescriptor2(byte kind, short deviceId, byte family,
        byte variant, byte channelIndex, byte lane, short majorVersion,
        short minorVersion, short buildNumber, byte flagsA, byte flagsB, byte revision,
        NoteZone[] zones)
    {
        this.kind = kind;
        this.deviceId = deviceId;
        this.family = family;
        this.variant = variant;
        this.channelIndex = channelIndex;
        this.lane = lane;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.buildNumber = buildNumber;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.revision = revision;
        this.zones = zones;
    }
}
