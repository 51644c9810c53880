/*
 * Holds a legal text given at construction, plus a source URI that can be set afterwards.
 */
package unnamed;

/**
 * Legal info, as its callers use it.
 */
public class LegalInfo {
    /**
     * Stays null until setSource is called.
     */
    private java.net.URI source;
    private String text;

    public LegalInfo(String text) {
        this.text = text;
    }

    public static LegalInfo of(String text) {
        return new LegalInfo(text);
    }

    public void setSource(java.net.URI source) {
        this.source = source;
    }
}
