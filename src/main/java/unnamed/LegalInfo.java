package unnamed;

/**
 * Legal info, as its callers use it.
 */
public class LegalInfo {
    private String text;

    public LegalInfo(String text) {
        this.text = text;
    }

    public static LegalInfo of(String text) {
        return new LegalInfo(text);
    }
}
