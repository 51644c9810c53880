package unnamed;

/**
 * The menu of a model node's entries: the context its key bindings are limited to and the actions
 * that reset, clear and refresh all entries.
 */
public final class MenuKind {

    public static final SelectionKind Fp = new SelectionKind("menu", (SelectionKind) null);

    public static final ToggleWindowAction RESET = new ToggleWindowAction("reset_all");
    public static final ToggleWindowAction CLEAR = new ToggleWindowAction("clear_all");
    public static final ToggleWindowAction REFRESH = new ToggleWindowAction("refresh_all");

    private MenuKind() {
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(MenuKind.class);

}
}
