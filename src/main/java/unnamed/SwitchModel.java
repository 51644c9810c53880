package unnamed;

/**
 * Switch model, as its callers use it.
 */
public class SwitchModel {
    private Themes palette;


    public void setPalette(Themes themes) {
        this.palette = themes;
    }
}
