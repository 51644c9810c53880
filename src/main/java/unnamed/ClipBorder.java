package unnamed;

/**
 * Whether the clip side panel of an editor is expanded.
 */
public class ClipBorder extends BooleanSetting2 {

    public ClipBorder(boolean expanded) {
        super(expanded);
    }
}
