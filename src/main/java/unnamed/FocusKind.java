package unnamed;

/**
 * A kind of focus: the part of the application window that keyboard input goes to. The kinds
 * are the constants below; a widget that takes the focus names the kinds it stands for.
 */
public interface FocusKind {

    FocusKind DEFAULT = new Named("default");
    FocusKind FILE_BROWSER = new Named("file_browser");
    FocusKind BoG = new Named("BoG");
    FocusKind pbi = new Named("pbi");
    FocusKind LgY = new Named("LgY");
    FocusKind Fp = new Named("Fp");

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
