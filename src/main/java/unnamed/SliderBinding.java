package unnamed;

/**
 * Binds a number slider to the numeric setting it edits.
 */
public final class SliderBinding {

    private SliderBinding() {
    }

    public static void bind(NumberSlider slider, Object setting) {
        slider.setSetting((NumberSetting) setting);
    }
}
