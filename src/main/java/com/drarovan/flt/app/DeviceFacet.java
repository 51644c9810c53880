package com.drarovan.flt.app;

/**
 * An overdub session: started once and stopped once. Whether it overdubs is set before it starts
 * and stays for the whole session.
 */
public class DeviceFacet {

    private boolean overdub;
    private boolean running;

    /** Sets whether the session overdubs; only before it starts. */
    public void Vw(boolean overdub) {
        assert !running;
        this.overdub = overdub;
    }

    /** Starts the session. */
    public void Vw() {
        assert !running;
        running = true;
    }

    /** Stops the session. */
    public void Fp() {
        assert running;
        running = false;
    }
}
