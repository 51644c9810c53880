package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A menu (or toolbar) of actions, in groups and sub menus; each group runs its actions for the
 * owner it was added with. The menu factory builds its widget.
 */
public class ActionMenu
{
    protected ActionMenu(final Object factory, final String title)
    {
        this.factory = factory;
        this.title = title;
    }

    public static ActionMenu create(final MenuFactory factory)
    {
        return new ActionMenu(factory, "");
    }

    /** A menu titled title that starts with one group of actions, for a view's context. */
    public static ActionMenu createForContext(final Object actionManager, final String title, final ActionDef[] actions)
    {
        final ActionMenu menu = new ActionMenu(actionManager, title);
        menu.groups.add(new Group(title, null, Arrays.asList(actions), false));
        return menu;
    }

    public void addSubMenu(final String title, final Object owner, final ActionDef... actions)
    {
        checkOpen();
        groups.add(new Group(title, owner, Arrays.asList(actions), true));
    }

    public void addGroup(final Object owner, final ActionDef... actions)
    {
        checkOpen();
        groups.add(new Group(null, owner, Arrays.asList(actions), false));
    }

    public String getTitle()
    {
        return title;
    }

    public Object getFactory()
    {
        return factory;
    }

    public List<Group> getGroups()
    {
        return Collections.unmodifiableList(groups);
    }

    /** Every action of the menu, in order. */
    public List<ActionDef> getActions()
    {
        final List<ActionDef> all = new ArrayList<>();
        for (final Group group : groups)
        {
            all.addAll(group.actions);
        }
        return all;
    }

    public void dispose()
    {
        groups.clear();
        disposed = true;
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    private void checkOpen()
    {
        if (disposed)
        {
            throw new IllegalStateException("menu disposed");
        }
    }

    /**
     * A button that opens the menu: it shows the label (or, when compact, the icon), and its popup
     * lists the menu's actions, a sub menu's under its title; each runs the binding its group's
     * owner (a view controller) offers for it.
     */
    public Component createButton(final String label, final String icon, final boolean compact)
    {
        final boolean useIcon = compact && icon != null && !icon.isEmpty();
        final Component content = useIcon ? Icon.fromSvg(icon) : TextLabel.create(label);
        final PopupButton button = PopupButton.create(content, null);
        if (icon != null && !icon.isEmpty()) {
            button.setIcon(icon);
        }
        button.getButton().setTooltip(label);
        button.setMenuBuilder(this::populate);
        return button;
    }

    private void populate(final MenuBuilder menu)
    {
        for (final Group group : groups)
        {
            if (group.getTitle() != null)
            {
                menu.addHeader(group.getTitle());
            }
            for (final ActionDef action : group.actions)
            {
                // An entry shows the title its binding has where one is set (the undo entry's "Undo Insert Clips").
                final ItemBinding binding = binding(group.owner, action);
                final Object title = binding != null ? binding.getTitleProperty().getValue() : null;
                menu.addItem(title != null ? String.valueOf(title) : Localization.get(action.getName()), () -> run(group.owner, action));
            }
        }
    }

    /** Runs the owner's binding of the action (or of the action of that name), as its key runs it; returns whether it ran. */
    public static boolean run(final Object owner, final Object action)
    {
        final ItemBinding binding = binding(owner, action);
        return binding != null && binding.run();
    }

    /** The owner's binding of the action (or of the action of that name), or none. */
    public static ItemBinding binding(final Object owner, final Object action)
    {
        if (owner instanceof ViewControllerBase)
        {
            for (final Object binding : ((ViewControllerBase) owner).getActions())
            {
                final Object id = binding instanceof ItemBinding ? ((ItemBinding) binding).getId() : null;
                if (id instanceof ActionDef && (id == action || ((ActionDef) id).getName().equals(action)))
                {
                    return (ItemBinding) binding;
                }
            }
        }
        return null;
    }

    /** A group of actions, or a sub menu when it has a title. */
    public static final class Group
    {
        Group(final String title, final Object owner, final List<ActionDef> actions, final boolean subMenu)
        {
            this.title = title;
            this.owner = owner;
            this.actions = new ArrayList<>(actions);
            this.subMenu = subMenu;
        }

        public String getTitle()
        {
            return title;
        }

        public Object getOwner()
        {
            return owner;
        }

        public List<ActionDef> getActions()
        {
            return Collections.unmodifiableList(actions);
        }

        public boolean isSubMenu()
        {
            return subMenu;
        }

        private final String title;
        private final Object owner;
        private final List<ActionDef> actions;
        private final boolean subMenu;
    }

    private final Object factory;
    private final String title;
    private final List<Group> groups = new ArrayList<>();
    private boolean disposed;
}
