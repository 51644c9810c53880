package unnamed;

/**
 * Preset browser, as its callers use it.
 */
public class PresetBrowser {
    private String text;


    public void applyPresetName(String text) {
        this.text = text;
    }
}
