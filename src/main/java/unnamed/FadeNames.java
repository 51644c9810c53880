package unnamed;

/**
 * The name of a fade, as the filter key of its edit action.
 */
public final class FadeNames {

    private FadeNames() {
    }

    public static String nameOf(final Object fade) {
        if (fade == null) {
            return null;
        }
        return fade instanceof Enum ? ((Enum) fade).name().toLowerCase(java.util.Locale.ROOT) : fade.toString();
    }
}
