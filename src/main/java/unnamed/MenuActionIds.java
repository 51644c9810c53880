package unnamed;

public class MenuActionIds {
    public static final MenuActionIds CLOSE = new MenuActionIds();
    public static final MenuActionIds IMPORT = new MenuActionIds();
    public static final MenuActionIds NEW = new MenuActionIds();
    public static final MenuActionIds OPEN = new MenuActionIds();
    public static final MenuActionIds OPEN_RECENT = new MenuActionIds();
    public static final MenuActionIds PREFERENCES = new MenuActionIds();
    public static final MenuActionIds SAVE = new MenuActionIds();
    public static final MenuActionIds SELECT = new MenuActionIds();
}
