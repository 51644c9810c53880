package unnamed;

import java.util.Collection;

/**
 * Collects the notes from one note to another, both included, as a clip's event scan meets them in
 * start-time order, then stops the scan (ScanAbortedException). Without overlap the notes are taken
 * in scan order from the first note on; with it, every note the scan meets before the last note
 * counts, also those at the first note's time that the scan meets ahead of it.
 */
final class RangeCollector implements RenderContext {
    private final NoteHandle first;
    private final NoteHandle last;
    private final Collection destination;
    private final boolean overlap;
    private boolean collecting;

    RangeCollector(final NoteHandle first, final NoteHandle last, final Collection destination, final boolean overlap) {
        this.first = first;
        this.last = last;
        this.destination = destination;
        this.overlap = overlap;
        this.collecting = overlap;
    }

    @Override
    public void visit(final ItemFilter item, final PaintTarget target, final int index, final double time,
        final double trackTime, final double start, final double end, final double alpha, final boolean selected)
    {
        if (!(item instanceof ClipElement)) {
            return;
        }
        final ClipElement element = (ClipElement) item;
        if (element == first.getElement()) {
            collecting = true;
        }
        if (!collecting) {
            return;
        }
        if (element == first.getElement()) {
            destination.add(first);
        } else if (element == last.getElement()) {
            destination.add(last);
        } else {
            destination.add(NoteHandle.of(element, 0, false));
        }
        if (element == last.getElement()) {
            throw new ScanAbortedException();
        }
    }
}
