package unnamed;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A menu in a popup window of the display, opened below the widget it belongs to (or at a point of
 * it, as a window's frame menu opens at a context click): each item of its
 * content (and each menu item of a component it holds) is a button that closes the menu and runs
 * the item's action; headers, titles and the headers of sections are labels, a section's own items
 * follow its header, a component that holds no menu item is shown as it is, and a list to choose
 * from (ListBuilder) offers its items as buttons that choose them. One menu is open at a
 * time: opening another closes it, and so do a press of a mouse button outside it and Escape. A
 * popup button whose menu closes is told so.
 */
public final class MenuPopup extends ColumnBox implements DisplayListener {
    private static MenuPopup open;
    private com.drarovan.windowing_system.PopupWindowHandle window;
    private Component opener;

    private MenuPopup() {
        super(2);
    }

    /** Opens a menu of the content below the widget (in the widget's window). */
    public static MenuPopup show(final Component at, final ContentBuilder content) {
        return show(at, content, 0, at.getHeight());
    }

    /** Opens a menu of the content at the point of the widget (in the widget's coordinates). */
    public static MenuPopup show(final Component at, final ContentBuilder content, final double x, final double y) {
        close();
        final MenuPopup menu = new MenuPopup();
        menu.addEntries(content);
        final DisplayHost host = at.getDisplayHost();
        menu.setDisplayHost(host);
        final com.drarovan.base.geom.LongSize size = menu.getNaturalSize();
        final com.drarovan.base.geom.LongPoint origin = at.getScreenPosition();
        menu.window = host.getDisplay().createPopupWindow((int) (origin.getX() + x), (int) (origin.getY() + y),
            (int) Math.max(1, size.getWidth()), (int) Math.max(1, size.getHeight()), null);
        host.showInWindow(menu.window, menu, size.getWidth(), size.getHeight());
        menu.window.setVisible(true);
        menu.opener = at;
        host.addListener(menu);
        open = menu;
        return menu;
    }

    /** A press outside the menu's window, or Escape, closes the menu. */
    @Override
    public void onDisplayEvent(final DisplayEvent event) {
        if (event instanceof MouseButtonPressedEvent && ((MouseButtonPressedEvent) event).getWindow() != window
            || event instanceof KeyPressedEvent && ((KeyPressedEvent) event).getKeySymbol() == Key.ESCAPE) {
            close();
        }
    }

    /** Opens a menu of the choices, each shown by its label, that hands the one clicked to chosen. */
    private static MenuPopup choose(final Component at, final List<?> choices, final Function<Object, String> label,
            final Consumer<Object> chosen) {
        final ContentBuilder content = ContentBuilder.create(at);
        for (final Object choice : choices) {
            content.addItem(label.apply(choice), (Runnable) () -> chosen.accept(choice));
        }
        return show(at, content);
    }

    /** The label of a choice: its label provider's, else the choice's own text. */
    static String label(final LabelProvider provider, final Object choice) {
        if (provider != null && choice != null) {
            final LabelValue label = provider.getLabel(choice);
            return label != null ? String.valueOf(label.getValue()) : "";
        }
        return choice == null ? "" : String.valueOf(choice);
    }

    /** The choices of a value that holds a constant of an enum: its constants; none otherwise. */
    static List<?> enumChoices(final Object value) {
        return value instanceof Enum ? java.util.Arrays.asList(((Enum<?>) value).getDeclaringClass().getEnumConstants())
            : java.util.Collections.emptyList();
    }

    /** The size of a choice widget: as wide as the widest label of its choices and its value, a line high. */
    static com.drarovan.base.geom.LongSize measureChoices(final Component widget, final List<?> choices,
            final Object current, final Function<Object, String> label) {
        long width = widget.measureText(label.apply(current)).getWidth();
        for (final Object choice : choices) {
            width = Math.max(width, widget.measureText(label.apply(choice)).getWidth());
        }
        return new com.drarovan.base.geom.LongSize(width, widget.measureText("").getHeight());
    }

    /** A click on a choice widget that opens the menu of its choices; the one clicked goes to chosen. */
    static AbstractDragInteraction chooser(final Component widget, final List<?> choices,
            final Function<Object, String> label, final Consumer<Object> chosen) {
        return ClickInteraction.running(widget, () -> choose(widget, choices, label, chosen));
    }

    /** Closes the menu that is open, if one is. */
    public static void close() {
        final MenuPopup menu = open;
        open = null;
        if (menu != null) {
            menu.getDisplayHost().removeListener(menu);
            menu.getDisplayHost().removeWindow(menu.window);
            menu.window.close();
            menu.setDisplayHost(null);
            if (menu.opener instanceof PopupButton) {
                ((PopupButton) menu.opener).close();
            }
        }
    }

    private void addEntries(final ContentBuilder content) {
        for (final ContentBuilder.Entry entry : content.getEntries()) {
            if (entry.getContent() instanceof GroupHeader) {
                add(TextLabel.create(((GroupHeader) entry.getContent()).getText()));
                addEntries(((GroupHeader) entry.getContent()).getContent());
            } else if (entry.getContent() instanceof Runnable && entry.getLabel() != null) {
                final TextButton item = TextButton.create(entry.getLabel(), () -> {
                    close();
                    entry.run();
                });
                item.setEnabled(entry.isEnabled());
                add(item);
            } else if (entry.getContent() instanceof Component) {
                // A component entry shows the menu items it is or holds (a row of an item and its
                // icon-only buttons) as buttons of their text; one that holds none is shown as it is.
                final int count = getChildComponents().size();
                final List<Object> items = new java.util.ArrayList<>(((Component) entry.getContent()).findChildren(MenuItem.class, true));
                items.add(0, entry.getContent());
                for (final Object item : items) {
                    if (item instanceof MenuItem && ((MenuItem) item).getText() != null) {
                        final TextButton button = TextButton.create(((MenuItem) item).getText(), () -> {
                            close();
                            ((MenuItem) item).select();
                        });
                        button.setEnabled(((MenuItem) item).isEnabled());
                        add(button);
                    }
                }
                if (getChildComponents().size() == count) {
                    add((Component) entry.getContent());
                }
            } else if (entry.getContent() instanceof ListBuilder) {
                // A list to choose from offers each of its items as a button of the text of its
                // label; the one clicked is chosen.
                final ListBuilder list = (ListBuilder) entry.getContent();
                for (final Object item : list.getItems()) {
                    final Object label = list.getLabel(item);
                    add(TextButton.create(label instanceof TextLabel ? ((TextLabel) label).getText() : String.valueOf(label), () -> {
                        close();
                        list.select(item);
                    }));
                }
            } else if (entry.getLabel() != null) {
                add(TextLabel.create(entry.getLabel()));
            }
        }
    }
}
