/*
 * Timeline object contract covering visibility, listener registration, selection and bounds, the
 * sources that feed its start, end, meter and level, and the mapping of a parameter to a position
 * or a time.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineObject;

public interface TimelineElement extends TimelineObject {
    boolean isVisible();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    NoteSelection getSelection();

    void setBounds(double start, double end);

    ObjectCollectionSource getStartSource();

    ObjectCollectionSource getEndSource();

    MeterSource getMeterSource();

    Listenable getListenable();

    MeterSource getLevelSource();

    double positionOf(Parameter4 parameter);

    double timeOf(Parameter4 parameter);
}
