package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ParamValue;

/**
 * The state of a spectrum atom: the FFT order and window function it analyses with, each with an
 * action that runs when it changes.
 */
public abstract class FftAtom extends SourceAlt implements Context2 {

    ParamValue fftOrderValue;
    ParamValue windowFunctionValue;
    private EventListener fftOrderAction;
    private EventListener windowFunctionAction;

    protected FftAtom() {
    }

    /**
     * The kind of parameter the analysis feeds.
     */
    public abstract ParamValue getParamType();

    /**
     * How many times the signal is oversampled before the analysis.
     */
    public abstract ParamValue getOversampling();

    public ParamValue getFftOrderValue() {
        return fftOrderValue;
    }

    public ParamValue getWindowFunctionValue() {
        return windowFunctionValue;
    }

    /**
     * Sets the action that runs when the FFT order changes, and runs it once for the current one.
     */
    public void setFftOrderAction(final EventListener action) {
        storeFftOrderAction(action);
        if (action != null)
            action.eventOccurred(fftOrderValue);
    }

    public void storeFftOrderAction(final EventListener action) {
        fftOrderAction = action;
    }

    public void setWindowFunctionAction(final EventListener action) {
        storeWindowFunctionAction(action);
        if (action != null)
            action.eventOccurred(windowFunctionValue);
    }

    public void storeWindowFunctionAction(final EventListener action) {
        windowFunctionAction = action;
    }

    /** Sets the FFT order and runs the order's action when it changed. */
    public void setFftOrderValue(final ParamValue value) {
        if (value != fftOrderValue) {
            storeFftOrderValue(value);
            if (fftOrderAction != null)
                fftOrderAction.eventOccurred(value);
        }
    }

    public void storeFftOrderValue(final ParamValue value) {
        fftOrderValue = value;
    }

    /** Sets the window function and runs its action when it changed. */
    public void setWindowFunctionValue(final ParamValue value) {
        if (value != windowFunctionValue) {
            storeWindowFunctionValue(value);
            if (windowFunctionAction != null)
                windowFunctionAction.eventOccurred(value);
        }
    }

    public void storeWindowFunctionValue(final ParamValue value) {
        windowFunctionValue = value;
    }

    /** Sets the kind of parameter the analysis feeds (field 607). */
    public abstract void setParamType(ChannelCount value);

    /** Sets the oversampling before the analysis (field 608). */
    public abstract void setOversampling(Oversampling value);
}
