package unnamed;

/**
 * The standard lengths of controls in settings rows, as the size presets give them: regular (a
 * row's height, 22) and small (16).
 */
public final class StandardLengths {
    public static final Length REGULAR = new Length(22L);
    public static final Length SMALL = new Length(16L);

    private StandardLengths() {
    }
}
