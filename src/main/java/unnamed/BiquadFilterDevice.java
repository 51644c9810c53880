/*
 * Audio device widget with a fixed signature of one 32-bit integer and five 32-bit floats, in an
 * input or an output form.
 */
package unnamed;

public class BiquadFilterDevice extends AbstractViewWidget {

    /**
     * Sets the direction and seals the widget before build runs, then checks its bounds when
     * assertions are enabled.
     */
    public static BiquadFilterDevice create(boolean input) {
        final BiquadFilterDevice component = new BiquadFilterDevice();
        component.init(input);
        component.build();
        assert Asserts.isValid(component.getBounds());
        return component;
    }

    protected BiquadFilterDevice() {
    }

    protected final void init(boolean input) {
        super.setInput(input);
        seal();
    }

    @Override
    public String getSignature() {
        return "i32 f32 f32 f32 f32 f32";
    }

    public static BiquadFilterDevice createInput() {
        return create(true);
    }

    public static BiquadFilterDevice createOutput() {
        return create(false);
    }

    @Override
    protected String getTitle() {
        // Gives "Biquad in" for an input device and "Biquad out" for an output device.
        return "Biquad " + (isInput() ? "in" : "out");
    }
}
