/*
 * Holds one stored modulation. The document id, device name, preset name and amount are fixed when
 * the entry is built, either through the constructor or through of, which passes them on
 * unchanged. The owner is the only field that can change later, and it stays null until setOwner
 * is called.
 */
package unnamed;

/**
 * A stored modulation of a parameter: the device and preset of the target and the amount.
 */
public class ParamEntry {
    private final Object documentId;
    private final String deviceName;
    private final String presetName;
    private final double amount;
    private Object owner;

    public ParamEntry(final Object documentId, final String deviceName, final String presetName, final double amount) {
        this.documentId = documentId;
        this.deviceName = deviceName;
        this.presetName = presetName;
        this.amount = amount;
    }

    public static ParamEntry of(final Object documentId, final String deviceName, final String presetName,
        final double amount)
    {
        return new ParamEntry(documentId, deviceName, presetName, amount);
    }

    public Object getDocumentId() {
        return documentId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getPresetName() {
        return presetName;
    }

    public double getAmount() {
        return amount;
    }

    public Object getOwner() {
        return owner;
    }

    /**
     * Replaces any owner set before, and a null owner clears it.
     */
    public void setOwner(final Object owner) {
        this.owner = owner;
    }
}
