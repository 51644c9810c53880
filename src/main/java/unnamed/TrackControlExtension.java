package unnamed;

import com.drarovan.extension.controller.ControllerExtension;
import com.drarovan.extension.controller.api.ControllerHost;
import com.drarovan.extension.controller.api.MasterTrack;
import com.drarovan.extension.controller.api.MidiOut;
import com.drarovan.extension.controller.api.Track;
import com.drarovan.extension.controller.api.TrackBank;
import com.drarovan.extension.controller.api.Transport;

/**
 * Controller extension for Drarovan Studio.
 */
public class TrackControlExtension extends ControllerExtension
{
    /**
     * Instantiates the controller extension.
     * @param definition Extension definition
     * @param host Controller host
     */
    public TrackControlExtension(final TrackControlExtensionDefinition definition, final ControllerHost host)
    {
        super(definition, host);
    }

    /**
     * @inheritDoc
     * <p>
     * Extension initialization method. Retrieves the transport and track bank
     * objects and creates a MIDI input callback to handle incomming MIDI
     * messages.
     */
    @Override
    public void init()
    {
        final ControllerHost host = (ControllerHost) getHost();

        transport = host.createTransport();

        // Indication marks the control as mapped to hardware in the host interface.
        transport.crossfade().setIndication(true); // Enable hardware controls

        // The bank holds 8 tracks with no sends or scenes, which matches CC 1-8, 10-17 and 64-71
        // below.
        trackBank = host.createTrackBank(8, 0, 0);
        for (int i = 0; i < 8; ++i)
        {
            final Track track = (Track) trackBank.getItemAt(i);

            // Set indication for various controls.
            track.volume().setIndication(true);
            track.pan().setIndication(true);
        }

        masterTrack = host.createMasterTrack(0);
        masterTrack.volume().setIndication(true);
        masterTrack.pan().setIndication(true);

        // The MIDI callback is registered before the init sysex is sent, so input is handled as
        // soon as the device responds.
        host.getMidiInPort(0).setMidiCallback(this::handleMidi);
        
        midiOut = host.getMidiOutPort(0);
        midiOut.sendSysex(DeviceSysex.INIT);
    }

    /**
     * MIDI message handler.
     * @param status The status byte
     * @param data1 The first data byte
     * @param data2 The second data byte
     */
    private void handleMidi(
            final int status,
            final int data1,
            final int data2)
    {
        final int channel = status & 0xF;
        final int messageType = (status >> 4) & 0xF;

        // Only control changes on MIDI channel 1 (status 0xB0) are handled, so the computed
        // channel and message type have no effect.
        if (status == 0xB0)
        {
            // Volume on channel 1-8
            if (1 <= data1 && data1 <= 8)
            {
                ((Track) trackBank.getItemAt(data1 - 1)).volume().set(
                        data2,
                        128);
            }
            // Volume on master channel
            else if (data1 == 9)
            {
                masterTrack.volume().set(data2, 128);

            }
            // Pan on channel 1-8
            else if (10 <= data1 && data1 < 18)
            {
                ((Track) trackBank.getItemAt(data1 - 10)).pan().set(
                        data2,
                        128);
            }
            // Toggle "Mute" button on channel 1-8
            else if (64 <= data1 && data1 <= 71 && data2 == 127)
            {
                ((Track) trackBank.getItemAt(data1 - 64)).mute().toggle();
            }
            // Toggle "Mute" button on master channel
            else if (data1 == 72 && data2 == 127)
            {
                masterTrack.mute().toggle();
            }
            // Pan on master channel
            else if (data1 == 0x12)
            {
                masterTrack.pan().set(data2, 128);
            }
            // Crossfader position
            else if (data1 == 0x13)
            {
                transport.crossfade().set(data2, 128);

            }
            // Toggle arranger record
            else if (data1 == 0x20 && data2 == 127)
            {
                transport.isArrangerRecordEnabled().toggle();
            }
            // Play
            else if (data1 == 0x1c && data2 == 127)
            {
                transport.togglePlay();
            }
            // Stop
            else if (data1 == 0x1f && data2 == 127)
            {
                transport.stop();
            }
            // Toggle arranger loop
            else if (data1 == 0x1e && data2 == 127)
            {
                transport.isArrangerLoopEnabled().toggle();
            }
            // Fast-forward
            else if (data1 == 0x1d && data2 == 127)
            {
                transport.fastForward();
            }
            // Rewind
            else if (data1 == 0x1b && data2 == 127)
            {
                transport.rewind();
            }
            // Previous page of tracks
            else if (data1 == 0x51 && data2 == 127)
            {
                trackBank.scrollPageBackwards();
            }
            // Next page of tracks
            else if (data1 == 0x52 && data2 == 127)
            {
                trackBank.scrollPageForwards();
            }
            // Tempo
            else if (data1 == 0x30)
            {
                transport.tempo()
                    .incRaw(data2 < 64 ? data2 : (data2 - 128));
            }

        }
    }

    /**
     * @inheritDoc
     * <p>
     * Extension exit callback. Sends the exit SysEx message.
     */
    @Override
    public void exit()
    {
        midiOut.sendSysex(DeviceSysex.EXIT);
    }

    /**
     * @inheritDoc
     * Unused.
     */
    @Override
    public void flush()
    {
    }

    private Transport transport;
    private MasterTrack masterTrack;
    private TrackBank trackBank;
    private MidiOut midiOut;
}
