package unnamed;

/**
 * The definition of an action that menus, toolbars and key maps offer: its name (the id it is
 * found and bound under), the category it is listed in, its icon, and whether it is global (run
 * from anywhere rather than only in its category's scope).
 */
public class ActionDef
{
    public ActionDef(final String name, final String iconPath, final boolean global)
    {
        this(name, null, iconPath, global);
    }

    public ActionDef(final String name, final ActionCategory category, final boolean global)
    {
        this(name, category, null, global);
    }

    public ActionDef(final String name, final ActionCategory category, final String iconPath)
    {
        this(name, category, iconPath, false);
    }

    public ActionDef(final String name, final ActionCategory category, final String iconPath, final boolean global)
    {
        this.name = name;
        this.category = category;
        this.iconPath = iconPath;
        this.global = global;
    }

    public String getName()
    {
        return name;
    }

    public ActionCategory getCategory()
    {
        return category;
    }

    public String getIconPath()
    {
        return iconPath;
    }

    public boolean isGlobal()
    {
        return global;
    }

    @Override
    public String toString()
    {
        return name;
    }

    private final String name;
    private final ActionCategory category;
    private final String iconPath;
    private final boolean global;
}
