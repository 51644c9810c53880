/*
 * A single instance, INSTANCE, that reports itself as a non-polyphonic atom in the audio category,
 * with SineOscillatorState as its state class. On top of the base parameters it adds one boolean
 * property, high_quality, with id 1863. Each generic Context2 hook casts the context to
 * SineOscillatorState and hands off to a typed method. That method handles id 1863 on the state
 * and passes every other id to the matching superclass hook.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public class SineOscillatorAtom extends DetectorBase {

    /**
     * Private, so no other instance is created besides INSTANCE; the name and number go to
     * DetectorBase unchanged.
     */
    private SineOscillatorAtom() {
        super("sine_oscillator_atom", 324);
    }

    @Override
    public void initParameters() {
        // addParameters here is the override below, so DEFAULT_PARAMETERS gets the superclass's
        // parameters first and then high_quality.
        addParameters(DEFAULT_PARAMETERS);
    }

    @Override
    protected void addParameters(List list) {
        super.addParameters(list);
        addParameter(highQualityParameter(), list);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected Group createStateInstance() {
        return createState();
    }

    @Override
    public Class getStateClass() {
        return SineOscillatorState.class;
    }

    protected SineOscillatorState createState() {
        return new SineOscillatorState();
    }

    @Override
    public boolean isAtom() {
        return true;
    }

    /**
     * Unlike createState, this goes through SineOscillatorState.create instead of the constructor;
     * getAtomType returns its result.
     */
    public SineOscillatorState createAtom() {
        return SineOscillatorState.create();
    }

    @Override
    public boolean isPolyphonic() {
        return false;
    }

    @Override
    public String getCategory() {
        return "audio";
    }

    /**
     * Built on the first call and kept in a static field, so every later caller gets the same
     * object; its id 1863 is the id each switch below matches.
     */
    public BooleanPropertyType highQualityParameter() {
        if (highQualityParameter == null) {
            highQualityParameter = new BooleanPropertyType("high_quality",
                    1863, INSTANCE, false, 394);

        }
        assert (Asserts.isTrue(highQualityParameter != null));
        return highQualityParameter;
    }

    protected void setBooleanParameter(SineOscillatorState state, int id, boolean value) {
        // Preconditions, checked only under assertions and repeated in each typed method: the
        // state is non-null and the id is not zero.
        assert (Asserts.isTrue(state != null));
        assert (Asserts.isTrue(id != 0));
        switch (id) {
            case 1863:
                state.highQuality = value;
                break;
            default:
                // Calls the superclass's setBooleanField, not this class's override, which would
                // route straight back here and recurse; every default branch below follows the
                // same rule.
                super.setBooleanField(state, id, value);
                break;
        }
    }

    /**
     * Read side: id 1863 comes from isHighQuality, and any other id from the superclass's
     * readBooleanField.
     */
    public boolean getBooleanParameter(SineOscillatorState state, int id) {
        assert (Asserts.isTrue(state != null));
        assert (Asserts.isTrue(id != 0));
        switch (id) {
            case 1863:
                return state.isHighQuality();
            default:
                return super.readBooleanField(state, id);
        }
    }

    /**
     * For id 1863 the three write paths differ: setBooleanParameter assigns the highQuality field
     * directly, this one calls setHighQuality, and writeBooleanParameter calls writeHighQuality.
     */
    public void updateBooleanParameter(SineOscillatorState state, int id,
            boolean value) {
        assert (Asserts.isTrue(state != null));
        assert (Asserts.isTrue(id != 0));
        switch (id) {
            case 1863:
                state.setHighQuality(value);
                break;
            default:
                super.updateBooleanField(state, id, value);
                break;
        }
    }

    public void writeBooleanParameter(SineOscillatorState state, int id, boolean value) {
        assert (Asserts.isTrue(state != null));
        assert (Asserts.isTrue(id != 0));
        switch (id) {
            case 1863:
                state.writeHighQuality(value);
                break;
            default:
                super.writeParameter(state, id, value);
                break;
        }
    }

    /**
     * For id 1863 the listener is installed on the state with setEnumListener; any other id goes
     * to the superclass's setParameter.
     */
    public void setEnumParameter(SineOscillatorState state, int id,
            EventListener listener) {
        assert (Asserts.isTrue(state != null));
        assert (Asserts.isTrue(id != 0));
        switch (id) {
            case 1863:
                state.setEnumListener(listener);
                break;
            default:
                super.setParameter(state, id, listener);
                break;
        }
    }

    /**
     * Counterpart of setEnumParameter that calls updateEnumListener for id 1863 and the
     * superclass's updateParameter for any other id.
     */
    public void updateEnumParameter(SineOscillatorState state, int id,
            EventListener listener) {
        assert (Asserts.isTrue(state != null));
        assert (Asserts.isTrue(id != 0));
        switch (id) {
            case 1863:
                state.updateEnumListener(listener);
                break;
            default:
                super.updateParameter(state, id, listener);
                break;
        }
    }

    @Override
    public Group getAtomType() {
        return createAtom();
    }

    /**
     * The cast throws ClassCastException for any context that is not a SineOscillatorState; the
     * same holds for every Context2 hook below.
     */
    @Override
    public void updateParameter(Context2 context, int id,
            EventListener listener) {
        updateEnumParameter((SineOscillatorState) context, id, listener);
    }

    @Override
    public void setParameter(Context2 context, int id, EventListener listener) {
        setEnumParameter((SineOscillatorState) context, id, listener);
    }

    @Override
    public void writeParameter(Context2 context, int id,
            boolean value) {
        writeBooleanParameter((SineOscillatorState) context, id, value);
    }

    @Override
    public void updateBooleanField(Context2 context, int id,
            boolean value) {
        updateBooleanParameter((SineOscillatorState) context, id, value);
    }

    @Override
    protected void setBooleanField(Context2 context, int id,
            boolean value) {
        setBooleanParameter((SineOscillatorState) context, id, value);
    }

    @Override
    public boolean readBooleanField(Context2 context, int id) {
        return getBooleanParameter((SineOscillatorState) context, id);
    }

    /**
     * The single instance; it is also passed to the high_quality property type when that is built.
     */
    public static final SineOscillatorAtom INSTANCE = new SineOscillatorAtom();

    private static BooleanPropertyType highQualityParameter = null;

}
