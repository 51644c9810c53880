/*
 * A note source with one shared instance, INSTANCE, built once in the static block with a fixed
 * name and number. It registers the default routes, reports RoutingNote as its element type and
 * gives its name as "routing". The protected constructor lets subclasses supply their own name and
 * number.
 */
package unnamed;

import java.util.List;

public class HardwareNoteSource extends NoteSourceBase
{

    public static final HardwareNoteSource INSTANCE;

    private HardwareNoteSource() {
        super("hardware_note_source", 1974);
    }

    protected HardwareNoteSource(final String s, final int n) {
        super(s, n);
    }

    @Override
    public void registerRoutes() {
        this.addRoutes(NoteSourceBase.DEFAULT_ROUTES);
    }

    @Override
    protected void addRoutes(final List list) {
        super.addRoutes(list);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Class getElementType() {
        return RoutingNote.class;
    }

    @Override
    public String getName() {
        return "routing";
    }

    static {
        INSTANCE = new HardwareNoteSource();
    }
}
