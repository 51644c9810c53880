package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Where a copy goes and what it takes: the source item, the target, the time range, and the item
 * that the copy cursor stands on.
 */
public interface CopyOptions {
    double getStart();

    double getEnd();

    void setTimeRange(double start, double end);

    void setSource(Object source);

    void setTarget(Context2 target);

    Context2 getCurrentItem();

    void setCurrentItem(Context2 item);
}
