/*
 * Release stages whose toString gives a display label; the label for RELEASE is empty.
 */
package unnamed;

public enum ReleaseStage {

    ALPHA("Alpha"), BETA("Beta"), RELEASE_CANDIDATE("RC"), RELEASE(""); //$NON-NLS-1$;

    private final String label;

    private ReleaseStage(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

}
