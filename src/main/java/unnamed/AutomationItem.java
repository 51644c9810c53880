package unnamed;

import com.drarovan.ramona.core.MessageWriter;

/**
 * One automation lane of a clip or track: its spans of points and its value.
 */
public interface AutomationItem {

    double getValue();

    void deleteAll();

    void writeTo(MessageWriter writer);

    TimeSpanElement getSpans();

    /** The spans of points the lane holds; a lane with none has no automation. */
    java.util.List getLaneSpans();
}
