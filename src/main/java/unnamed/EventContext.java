package unnamed;

import java.util.List;

/**
 * The events being edited, as their property descriptor reaches them: their time, the listener
 * object bound to it, and the editing actions (adjusting starts and ends, sliding, moving,
 * stepping values, quantizing).
 */
public interface EventContext extends com.drarovan.ramona.core.Context2 {

    double getTimeValue();

    /** Sets the time without recording an undoable change. */
    void applyTime(double time);

    void setTime(double time);

    void applyObject(EventListener value);

    void setObject(EventListener value);

    void beginAdjustEventStart(List events);

    void continueAdjustEventStart(double delta);

    void finishAdjustEventStart();

    void cancelAdjustEventStart();

    void beginAdjustEventEnd(List events);

    void continueAdjustEventEnd(double delta);

    void finishAdjustEventEnd();

    void cancelAdjustEventEnd();

    void beginSlideEvents(List events);

    void continueSlideEvents(double delta);

    void finishSlideEvents();

    void cancelSlideEvents();

    void beginMove();

    void endMove();

    void moveByTimeDelta(double delta);

    void adjustValueStepUp(boolean fine);

    void adjustValueStepDown(boolean fine);

    void quantize();

    void makeLegato();

    void makeFixedLength();
}
