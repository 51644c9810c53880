/*
 * Wraps one note input created on the MIDI receiver of a given port. The constructor registers the
 * input with the receiver, parses the filter strings into check/match mask pairs and sends them,
 * and the returned engine id is passed to every later receiver call. Each setter first checks that
 * the id is not -1 and does nothing otherwise. Setters validate their arguments, throwing
 * ClipRangeException when a value is out of range, and turn receiver IOExceptions into
 * UsbTransferException. disposeOnControlSurfaceThread removes the input and sets the id to -1,
 * after which all setters become no-ops.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.NoteInput;
import com.drarovan.extension.controller.api.NoteInput.NoteExpression;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Assertions3;
import unnamed.ClipRangeException;
import unnamed.MidiReceiver;
import unnamed.UsbTransferException;

public class DirectNoteInput extends ControlSurfaceObject implements NoteInput, ObjectThatWantsToDisposeOnControlSurfaceThread {
    /**
     * Id returned by the receiver's createNoteInput; -1 marks a disposed input.
     */
    private int mEngineNoteInputId;
    /**
     * Index into the control surface's list of MIDI receivers.
     */
    private int mPort;
    /**
     * Holds MIDIEventFilter objects, in the order of the filter strings that parsed.
     */
    private List mFilters;
    private String mName;


    public DirectNoteInput(ControlSurfaceObject parent, int port, String name, String[] filters, boolean shouldConsumeEvents) throws IOException {
        super(parent, AllowedCreationTime.INIT);

        mPort = port;
        mName = name;
        MidiReceiver r = this.getMidiReceiver();
        mEngineNoteInputId = r.createNoteInput(shouldConsumeEvents);

        mFilters = new ArrayList(filters.length);
        // A filter string that fails to parse is logged and skipped, so the mask arrays sent below
        // can be shorter than filters; for example, three strings with one bad one yield two mask
        // pairs.
        for (String filterString : filters) {
            try {
                MIDIEventFilter filter = new MIDIEventFilter(filterString);
                mFilters.add(filter);
            } catch (ClipRangeException e) {
                Assertions3.LOG.warn("Could not parse note input mask", e);
            }
        }

        // Sent last, so the masks go out with the id just assigned and only for the filters that
        // parsed.
        this.sendNoteInputMasks();
    }

    public int getEngineNoteInputId() {
        return mEngineNoteInputId;
    }

    public void disposeOnControlSurfaceThread() {
        assert Assertions3.check(this.isControlSurfaceThread());

        try {
            assert Assertions3.checkState(mEngineNoteInputId >= 0);

            this.getMidiReceiver().removeNoteInput(mEngineNoteInputId);
            // Resetting the id makes every guarded method below skip its receiver call; if
            // removeNoteInput throws, the id stays set.
            mEngineNoteInputId = -1;
        } catch (IOException e) {
            Assertions3.LOG.error(e);
        }
    }

    private void sendNoteInputMasks() throws IOException {
        if (mEngineNoteInputId != -1) {
            // Builds two parallel arrays in which index k holds the check and match masks of the
            // k-th filter; an empty filter list sends two empty arrays.
            int[] checks = new int[mFilters.size()];
            int[] masks = new int[mFilters.size()];
            int counter = 0;
            Iterator i = mFilters.iterator();

            while (i.hasNext()) {
                MIDIEventFilter f = (MIDIEventFilter) i.next();
                checks[counter] = f.getCheckMask();
                masks[counter] = f.getMatchMask();
                ++counter;
            }
            MidiReceiver r = this.getMidiReceiver();
            r.setNoteInputMasks(mEngineNoteInputId, checks, masks);
        }
    }

    private void sendKeyMap(byte[] map) throws IOException {
        if (mEngineNoteInputId != -1) {
            assert Assertions3.check(map.length == 128);
            this.getMidiReceiver().setKeyMap(mEngineNoteInputId, map);
        }
    }

    private void sendVelocityMap(byte[] map) throws IOException {
        if (mEngineNoteInputId != -1) {
            assert Assertions3.check(map.length == 128);
            this.getMidiReceiver().setVelocityMap(mEngineNoteInputId, map);
        }
    }

    private MidiReceiver getMidiReceiver() {
        // The receiver is looked up by port on each call rather than cached.
        return (MidiReceiver) this.getControlSurface().getMidiReceivers().get(mPort);
    }

    public int getPort() {
        return mPort;
    }

    public void setShouldConsumeEvents(boolean consumeEvents) {
        if (mEngineNoteInputId != -1) {
            try {
                this.getMidiReceiver().setShouldConsumeEvents(mEngineNoteInputId, consumeEvents);
            } catch (IOException e) {
                throw new UsbTransferException(e);
            }
        }

    }

    /**
     * Each entry must be a Number whose int value lies in -128..127; for example, 60 becomes byte
     * 60 and 200 throws. Any non-Number throws, so a table either converts entirely or not at all.
     */
    private byte[] convertJavaScriptArrayToByteArray(Object javaScriptTable[]) {
        byte[] result = new byte[javaScriptTable.length];

        for (int x = 0; x < javaScriptTable.length; ++x) {
            if (javaScriptTable[x] instanceof Number) {
                Number n = (Number) javaScriptTable[x];
                if (n.intValue() >= -128 && n.intValue() <= 127) {
                    result[x] = n.byteValue();
                } else {
                    throw new ClipRangeException("Value out of range");
                }
            } else {
                throw new ClipRangeException("Object in array not instance of Number");
            }
        }

        return result;
    }

    public void setKeyTranslationTable(Object[] table) {
        if (mEngineNoteInputId != -1) {
            // The null and length checks only run while the input is live; once it is disposed,
            // even a wrong-sized table is ignored without error.
            if (table != null && table.length == 128) {
                try {
                    byte[] map = this.convertJavaScriptArrayToByteArray(table);
                    this.sendKeyMap(map);
                } catch (IOException e) {
                    throw new UsbTransferException(e);
                }
            } else {
                throw new ClipRangeException("Map must have a length of 128");
            }
        }
    }

    public void setVelocityTranslationTable(Object[] table) {
        if (mEngineNoteInputId != -1) {
            if (table != null && table.length == 128) {
                try {
                    byte[] map = this.convertJavaScriptArrayToByteArray(table);
                    this.sendVelocityMap(map);
                } catch (IOException e) {
                    throw new UsbTransferException(e);
                }
            } else {
                throw new ClipRangeException("Map must have a length of 128");
            }
        }
    }

    public void assignPolyphonicAftertouchToExpression(int channel, NoteExpression expressionId, int noteNumber) {
        if (mEngineNoteInputId != -1) {
            try {
                this.getMidiReceiver().assignPolyphonicAftertouchToExpression(mEngineNoteInputId, channel, expressionId, noteNumber);
            } catch (IOException e) {
                throw new UsbTransferException(e);
            }
        }
    }

    public void setUseExpressiveMidi(boolean enable, int baseChannel, int pitchBendRange) {
        if (mEngineNoteInputId != -1) {
            // Only channels 0 and 15 are accepted, and pitchBendRange must lie in 0..96 inclusive;
            // the channel is checked before the range.
            if (baseChannel != 0 && baseChannel != 15) {
                throw new ClipRangeException("baseChannel must be either 0 or 15");
            } else if (pitchBendRange >= 0 && pitchBendRange <= 96) {
                try {
                    this.getMidiReceiver().setUseExpressiveMidi(mEngineNoteInputId, enable, baseChannel, pitchBendRange);
                } catch (IOException e) {
                    throw new UsbTransferException(e);
                }
            } else {
                throw new ClipRangeException("pitchBendRange must be between 0 or 96");
            }
        }
    }

    public void setUseMultidimensionalPolyphonicExpression(boolean enabled, int baseChannel) {
        this.deprecated(1, 2);
        // Delegates with a fixed pitch bend range of 48, which lies inside the accepted 0..96.
        this.setUseExpressiveMidi(enabled, baseChannel, 48);
    }

    public void sendRawMidiEvent(int status, int data1, int data2) {
        if (mEngineNoteInputId != -1) {
            // Status must be 128..255 and both data bytes 0..127; for example, 144, 60, 100
            // passes, while a status of 127 throws before the data bytes are checked.
            if (status >= 128 && status <= 255) {
                if (data1 >= 0 && data1 <= 127) {
                    if (data2 >= 0 && data2 <= 127) {
                        try {
                            this.getMidiReceiver().sendRawMidiEvent(mEngineNoteInputId, status, data1, data2);
                        } catch (IOException e) {
                            throw new UsbTransferException(e);
                        }
                    } else {
                        throw new ClipRangeException("data1 byte out of range");
                    }
                } else {
                    throw new ClipRangeException("data0 byte out of range");
                }
            } else {
                throw new ClipRangeException("Status byte out of range");
            }
        }
    }

    /**
     * Returns true as soon as any one filter matches everything, and false for an empty list or
     * when none does.
     */
    public boolean isMatchAll() {
        Iterator i = mFilters.iterator();

        MIDIEventFilter f;
        do {
            if (!i.hasNext()) {
                return false;
            }

            f = (MIDIEventFilter) i.next();
        } while (!f.isMatchAll());

        return true;
    }

    public String getName() {
        return mName;
    }
}
