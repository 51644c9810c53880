/*
 * Contract for a view over NoteItem entries. It covers index and position lookups, selection,
 * cursor and current item, listener registration, state and visibility flags, and laying out an
 * item over a range with a filter, whose root is returned by getRoot.
 */
package unnamed;

import com.drarovan.ramona.core.LayoutContext;
import java.util.List;

public interface ViewModel extends ViewModelContext
{
    List getChildren();

    int getIndex();

    NoteItem getItemAt(int index);

    int indexOf(NoteItem item);

    com.drarovan.ramona.core.Selection getSelection();

    com.drarovan.ramona.core.Cursor getCursor();

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    ViewState getState();

    ViewStatus getStatus();

    boolean isActive();

    boolean isVisible();

    boolean isLocked();

    NoteItem itemAtPosition(double position);

    List itemsInRange(double position);

    List itemsBetween(double start, double end);

    NoteItem nextItem(double position);

    NoteItem previousItem(double position);

    NoteItem nearestItem(double position);

    NoteItem itemAfter(double position);

    int indexAt(double position);

    void select(NoteItem item);

    void setPosition(double position);

    void setItemState(NoteItem item, boolean state1, boolean state2);

    NoteItem getCurrentItem();

    double getStart();

    double getEnd();

    /**
     * Narrows the inherited getParent so that it returns a PaintTarget.
     */
    @Override
    PaintTarget getParent();

    void clearSelection();

    void layoutItem(double startPos, double endPos, LayoutContext context,
                    TimelineItem item, ItemFilter filter);

    ItemFilter getRoot();
}
