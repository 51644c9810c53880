package unnamed;

/**
 * Panel type, as its callers use it.
 */
public class PanelType {
    /** The panel that lists the clip launcher's clips of a track. */
    public static final PanelType LAUNCHER_CLIPS = new PanelType("launcher_clips"); //$NON-NLS-1$

    private String text;

    public PanelType(String text) {
        this.text = text;
    }

}
