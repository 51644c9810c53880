/*
 * Raw per-port values held as bytes and shorts. Mode and enabled state are not stored decoded;
 * each call derives them by passing modeIndex or enabledCode to TransferKinds.
 */
package unnamed;

public class PortSettings
{
    public final byte port;
    public final byte lane;
    public final byte enabledCode;
    public final byte modeIndex;
    public final short delay;
    public final byte gain;
    public final byte pan;
    public final byte sendLevel;

    public PortSettings(byte port, byte lane, byte enabledCode, byte modeIndex,
        short delay, byte gain, byte pan, byte sendLevel)
    {
        this.port = port;
        this.lane = lane;
        this.enabledCode = enabledCode;
        this.modeIndex = modeIndex;
        this.delay = delay;
        this.gain = gain;
        this.pan = pan;
        this.sendLevel = sendLevel;
    }

    public UsbTransferKind getMode()
    {
        return TransferKinds.fromCode(modeIndex);
    }

    public boolean isEnabled()
    {
        return TransferKinds.isEnabled(enabledCode);
    }
}
