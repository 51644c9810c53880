package unnamed;

import com.drarovan.flt.document.core.iface.FileSource;
import com.drarovan.ramona.core.Parameter;

/**
 * A sample loop model, as the timeline code reads it: the play region (top to bottom) and the
 * loop region (start to end) of a sample, the loop mode and its handles, tuning, and listeners
 * told when each of them changes.
 */
public interface SampleLoopModel extends SampleTimeBase {

    /** The sample content the model plays. */
    interface SampleContent {
        FileSource getFileSource();
    }

    SampleContent getContent();

    RampController getLoopController();

    <T> T getAttachment(Class<T> type);

    double getTop();

    double getBottom();

    double getStart();

    double getEnd();

    void setStart(double start);

    void setEnd(double end);

    void setLoopStart(double start);

    void setLoopEnd(double end);

    double getInsetSize();

    double getRangeStart();

    double getRangeEnd();

    double getZoomRatio();

    boolean isReversed();

    SampleLoopMode getMode();

    void setMode(SampleLoopMode mode);

    void setRootNote(int rootNote);

    void setFineTune(double fineTune);

    void setPitchRatio(double ratio);

    Parameter getTopLeftHandle();

    Parameter getTopRightHandle();

    Parameter getBottomLeftHandle();

    Parameter getBottomRightHandle();

    Parameter getCenterHandle();

    void addStartListener(EventListener listener);

    void addEndListener(EventListener listener);

    void addModeListener(EventListener listener);

    void addLoopStartListener(EventListener listener);

    void addLoopEndListener(EventListener listener);

    void addTopRightListener(EventListener listener);

    void addBottomLeftListener(EventListener listener);

    void addCenterListener(EventListener listener);

    void addContentListener(EventListener listener);

    void addValueListener(EventListener listener);

    void addSelectedListener(EventListener listener);

    void removeStartListener(EventListener listener);

    void removeEndListener(EventListener listener);

    void removeInsetListener(EventListener listener);

    void removeTopListener(EventListener listener);

    void removeSpeedListener(EventListener listener);

    void removeFlagListener(EventListener listener);

    void removeModeListener(EventListener listener);

    void removeHandleListener(EventListener listener);

    void removeDirtyListener(EventListener listener);

    void removeStateListener(EventListener listener);

    void removeNameListener(EventListener listener);
}
