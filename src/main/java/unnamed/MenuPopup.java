package unnamed;

import com.drarovan.base.geom.LongSize;

/**
 * A menu shown over a window: the entries of its content (headers as labels, actions as buttons)
 * in a column at the point it was opened at. Clicking an action runs it and closes the menu; a
 * click elsewhere in the window closes it.
 */
public class MenuPopup extends Component {

    private final LayoutBox entries = LayoutBox.column();
    private final long x;
    private final long y;

    protected MenuPopup(final ContentBuilder menu, final long x, final long y) {
        this.x = x;
        this.y = y;
        setFillWidth(true);
        setFillHeight(true);
        for (final ContentBuilder.Entry entry : menu.getEntries()) {
            if (entry.getKind() == ContentBuilder.Kind.HEADER) {
                entries.add(TextLabel.create(entry.getLabel()));
            } else if (entry.getKind() == ContentBuilder.Kind.ITEM && entry.getContent() instanceof Runnable) {
                entries.add(TextButton.create(entry.getLabel(), () -> {
                    remove();
                    ((Runnable) entry.getContent()).run();
                }));
            }
        }
        entries.setParent(this);
    }

    /** Shows the menu over the window, its top left corner at the point (in the window). */
    public static MenuPopup show(final Component window, final ContentBuilder menu, final double x, final double y) {
        final MenuPopup popup = new MenuPopup(menu, (long) x, (long) y);
        popup.setParent(window);
        return popup;
    }

    /** The entries stand at the point, moved in as far as they need to fit. */
    @Override
    protected void layoutContent() {
        final LongSize size = entries.getNaturalSize();
        entries.setBounds(Math.max(0, Math.min(x, getWidth() - size.getWidth())),
            Math.max(0, Math.min(y, getHeight() - size.getHeight())), size.getWidth(), size.getHeight());
    }

    /** A press beside the entries closes the menu. */
    @Override
    protected AbstractDragInteraction createHitTarget(final MouseButton button, final double px, final double py,
            final InputModifiers modifiers, final int clickCount) {
        return new ButtonClick(this, this::remove);
    }
}
