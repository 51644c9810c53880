package unnamed;

/**
 * A kind of focus: the part of the application window that keyboard input goes to. The kinds
 * are the constants below; a widget that takes the focus names the kinds it stands for.
 */
public interface FocusKind {

    FocusKind DEFAULT = new Named("default");
    FocusKind FILE_BROWSER = new Named("file_browser");
    SelectionKind BoG = new SelectionKind("FocusKind.BoG", (SelectionKind) null);
    SelectionKind pbi = new SelectionKind("FocusKind.pbi", (SelectionKind) null);
    ActionDef LgY = new ActionDef("FocusKind.LgY", (ActionCategory) null, false);
    ActionDef Fp = new ActionDef("FocusKind.Fp", (ActionCategory) null, false);

    /** A focus kind known by its name. */
    final class Named implements FocusKind {

        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
