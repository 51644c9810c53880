/*
 * Caches one controller value and sends or prints it only after it changes. A new instance starts
 * dirty, so its first send goes out even with value 0.
 */
package unnamed;

import com.drarovan.extension.controller.api.MidiOut;

public class ControllerValue
{
    public ControllerValue(final int status, final int number)
    {
        this.status = status;
        this.number = number;
    }

    public void setData(final int data)
    {
        // Assigning the current value again leaves the dirty flag unchanged.
        if (value != data)
        {
            value = data;
            dirty = true;
        }
    }

    public void setData(final IntProperty source)
    {
        if (value != source.getValue())
        {
            value = source.getValue();
            dirty = true;
        }
    }

    public void send(final MidiOut out, final int channel)
    {
        if ( dirty )
        {
            // The channel is ORed into the status, so status 0xB0 with channel 2 sends 0xB2;
            // clearing dirty makes repeat calls send nothing.
            out.sendMidi(status | channel, number, value);
            dirty = false;
        }
    }

    public void appendHex(final StringBuilder builder)
    {
        // Appends padded hex, so number 7 with value 64 gives " 07 40"; the dirty flag stays set.
        if ( dirty )
        {
            builder.append(" ");
            if (number < 0x10) {
                builder.append('0');
            }
            builder.append(Integer.toHexString(number));
            builder.append(" ");
            if (value < 0x10) {
                builder.append('0');
            }
            builder.append(Integer.toHexString(value));
        }
    }

    public void markDirty()
    {
        dirty = true;
    }

    private final int status;
    private final int number;
    private int value = 0;
    private boolean dirty = true;
}
