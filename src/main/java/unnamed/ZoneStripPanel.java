package unnamed;

/**
 * Base of a strip of zone-group items over a multisample (split by role from PanelBase, D2/D23):
 * the zone group it shows, its build and close state, the item hit at a point, the selection hit
 * a press starts and the insertion marker a drag shows.
 */
public abstract class ZoneStripPanel extends PanelBase {

    /** The multisample whose zone groups the strip shows. */
    protected MultisampleZoneGroup group;
    private boolean built;
    private boolean closed;

    protected ZoneStripPanel() {
    }

    public void setGroup(MultisampleZoneGroup group) {
        this.group = group;
        repaint();
    }

    public MultisampleZoneGroup getGroup() {
        return group;
    }

    /** Ends construction: the content set up by the subclass is laid out and shown. */
    public void buildContent() {
        built = true;
        invalidateLayout();
        repaint();
    }

    /** Whether the strip was built over a zone group and is still open. */
    public boolean getNode() {
        return built && !closed && group != null;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes the strip: it drops its zone group and shows nothing more. */
    public void close() {
        closed = true;
        group = null;
        repaint();
    }

    /** The component of the type under the point (strip coordinates), or null. */
    public Component findAt(double x, double y, Class type) {
        for (Component c = findHitLeaf(x, y, null); c != null; c = c.getParent()) {
            if (type.isInstance(c)) {
                return c;
            }
            if (c == this) {
                break;
            }
        }
        return null;
    }

    /** The hit a press at the point starts; the plain strip starts none (the press falls through). */
    protected HitTest createSelectionHit(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount) {
        return null;
    }

    /** A press starts the selection hit of the strip (createSelectionHit), where it gives one. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        final HitTest hit = createSelectionHit(button, x, y, modifiers, clickCount);
        return hit instanceof AbstractDragInteraction ? (AbstractDragInteraction) hit
            : super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    /** Whether an insertion marker is shown; the plain strip has none. */
    protected boolean hasInsertion() {
        return false;
    }

    /** The width of the insertion marker line, scaled. */
    protected double getInsertionWidth() {
        return toScaled(2L);
    }

    /** Repaints the strip after the insertion marker moved, appeared or went away. */
    protected void updateInsertion() {
        repaint();
    }

    /** What the strip's selection acts on; the plain strip: its zone group. */
    public Object getSelectionTarget() {
        return group;
    }

    private DefaultBorder border;

    /** The frame drawn around the strip. */
    public void setBorder(DefaultBorder border) {
        this.border = border;
        repaint();
    }

    public DefaultBorder getBorder() {
        return border;
    }

    /**
     * The context the strip is built in: its own when one was set, else that of the panel it sits
     * in, else a plain context of its own (as a dialog makes one), kept from then on.
     */
    @Override
    public PanelContext getContext() {
        final Object own = super.getContext();
        if (own instanceof PanelContext) {
            return (PanelContext) own;
        }
        for (Component c = getParent(); c != null; c = c.getParent()) {
            final Object context = c.getContext();
            if (context instanceof PanelContext) {
                return (PanelContext) context;
            }
        }
        final PanelContext context = PanelContext.ofSpacing(0);
        setContext(context);
        return context;
    }

    /**
     * Sets the background from a theme value, by its kind: a colour, an observable colour value
     * (or colour spec), a panel style or a painted background.
     */
    public void setBackground(Object background) {
        if (background instanceof Color2) {
            setBackground((Color2) background);
        } else if (background instanceof Color3) {
            setBackground((Color3) background);
        } else if (background instanceof ColorValue) {
            setBackground((ColorValue) background);
        } else if (background instanceof Style) {
            setBackground((Style) background);
        } else if (background instanceof Background) {
            setBackground((Background) background);
        }
    }
}
