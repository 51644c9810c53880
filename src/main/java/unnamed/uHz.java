package unnamed;

/**
 * A handler that takes every document event while it is installed, instead of the export window.
 */
public abstract class uHz {

    private static uHz installed;

    /** The installed handler, or null. */
    public static uHz LgY() {
        return installed;
    }

    /** Installs the handler; null removes the one installed. */
    public static void install(uHz handler) {
        installed = handler;
    }

    public abstract void Vw(dgY event);
}
