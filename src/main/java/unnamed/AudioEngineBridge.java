/*
 * Static helpers that forward a note or parameter value to the transport of the active control
 * surface session. Each send method gets the transport from getEngine, does nothing when it
 * returns null, and logs any IOException instead of throwing it, so callers never see a failed
 * send. Only the two note-based methods assert that the number is a valid MIDI note.
 */
package unnamed;

import java.io.IOException;

public final class AudioEngineBridge {

    public static void setParameterWithAssert(int n, float v) {
        // Checked only with assertions enabled; without them an invalid note is still sent.
        assert Assertions3.check(com.drarovan.base.sound.MidiPitchConverter.isValidNote(n));
        RemoteNoteSession session = getEngine();
        if (session != null) {
            try { session.sendNoteValue(n, v); } catch (IOException e) {
                // The failure is only logged; the value is dropped and nothing is retried.
                Assertions3.LOG.error(e);
            }
        }
    }

    public static void setParameterByIndex(int n, float v) {
        assert Assertions3.check(com.drarovan.base.sound.MidiPitchConverter.isValidNote(n));
        RemoteNoteSession session = getEngine();
        if (session != null) {
            try {
                session.sendNoteIndexValue(n, v);
            } catch (IOException e) {
                Assertions3.LOG.error(e);
            }
        }
    }

    public static void setParameterRaw(int id, float v) {
        RemoteNoteSession notes = getEngine();
        if (notes != null) {
            try {
                notes.sendRawValue(id, v);
            } catch (IOException e) {
                Assertions3.LOG.error(e);
            }
        }
    }

    public static void setParameterSmooth(int n, float v) {
        RemoteNoteSession session = getEngine();
        if (session != null) {
            try {
                session.sendSmoothValue(n, v);
            } catch (IOException e) {
                Assertions3.LOG.error(e);
            }
        }
    }

    public static void setParameterModulated(int id, float modValue) {
        RemoteNoteSession notes = getEngine();
        if (notes != null) {
            try {
                notes.sendModulatedValue(id, modValue);
            } catch (IOException e) {
                Assertions3.LOG.error(e);
            }
        }
    }

    // Returns null when no control surface session is active.
    public static RemoteNoteSession getEngine() {
        // Walks application, then control surface server, then active handler; a missing server or
        // handler gives null.
        com.drarovan.flt.app.StudioApplication app = com.drarovan.flt.app.StudioApplication.getInstance();
        ControlSurfaceServer host = app.getControlSurfaceServer();
        if (host != null) {
            ControlSurfaceSession active = host.getActiveHandler();
            if (active != null) {
                RemoteNoteSession transport = active.getTransport();
                // An active handler is expected to always have a transport, so null here is
                // treated as a broken invariant rather than as no session.
                assert Assertions3.check(transport != null);
                return transport;
            }
        }
        return null;
    }
}
