/*
 * Describes the FFT atom node type: a shared INSTANCE attached under ROOT with two extra
 * parameters, FFT order and window function. It also gives typed access to an FftAtom's fields by
 * parameter id. The two FftParameter objects live in static fields. They are created on the first
 * call to their getters and then shared by every FftAtomType, subclasses included. Ids 6564 and
 * 6569 are handled in every accessor, 607 and 608 only in getField and setField, and other ids go
 * to DetectorBase. The BaseComponent, SourceAlt and Context2 overloads cast to FftAtom and forward
 * to the FftAtom versions.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ParamValue;
import java.util.List;

public class FftAtomType extends DetectorBase {

    public static final FftAtomType INSTANCE = new FftAtomType();
    /**
     * Static, so shared across all instances; null until the matching getter first runs.
     */
    private static FftParameter fftOrderParameter = null;
    private static FftParameter windowFunctionParameter = null;

    private FftAtomType() {
        super("abstract_fft_atom", 1848);
    }


    protected FftAtomType(final String path, final int paramId) {
        super(path, paramId);
    }


    @Override
    public void initialize() {
        attach(ROOT);
    }


    @Override
    protected void addDescriptors(final List list) {
        // Superclass descriptors come first, then FFT order, then window function, and the list
        // keeps that order.
        super.addDescriptors(list);
        addParam(getFftOrder(), list);
        addParam(getWindowFunction(), list);
    }


    @Override
    public void reset() {
        super.reset();
    }


    @Override
    public Class getNodeClass() {
        return FftAtom.class;
    }


    @Override
    public String getCategory() {
        return "spectrum";
    }


    /**
     * Created once with id 6564 and FftOrderType's value at index 0 as the default, then reused.
     * The owner passed is always INSTANCE, even when called on a subclass instance.
     */
    public FftParameter getFftOrder() {
        if (fftOrderParameter == null) {
            fftOrderParameter = new FftParameter("fft_order", 6564, INSTANCE, FftOrderType.INSTANCE, FftOrderType.INSTANCE.valueAt(0), 0x18a);
        }
        assert Assertions.check(fftOrderParameter != null);
        return fftOrderParameter;
    }


    public FftParameter getWindowFunction() {
        if (windowFunctionParameter == null) {
            windowFunctionParameter = new FftParameter("window_function", 6569, INSTANCE, WindowFunctionType.INSTANCE, WindowFunctionType.INSTANCE.valueAt(0), 0x18a);
        }
        assert Assertions.check(windowFunctionParameter != null);
        return windowFunctionParameter;
    }


    /**
     * Writes the atom's fields directly for 6564 and 6569, and the value cast throws
     * ClassCastException on a wrong type. Other ids go to DetectorBase's storeField. The asserts
     * for a non-null atom and a nonzero id run only with assertions enabled.
     */
    protected void assignField(final FftAtom atom, final int paramId, final ParamValue value) {
        assert Assertions.check(atom != null);
        assert Assertions.check(paramId != 0);

        switch (paramId) {
            case 6564:
                atom.fftOrderValue = (FftOrder) value;
                break;

            case 6569:
                atom.windowFunctionValue = (WindowFunctionValue) value;
                break;

            default:
                super.storeField(atom, paramId, value);
                break;
        }
    }


    /**
     * 607 returns the param type, 608 oversampling, and 6564 and 6569 the two FFT values; unknown
     * ids fall to DetectorBase.getField.
     */
    public ParamValue getField(final FftAtom atom, final int paramId) {
        assert Assertions.check(atom != null);
        assert Assertions.check(paramId != 0);

        switch (paramId) {
            case 607:
                return atom.getParamType();
            case 608:
                return atom.getOversampling();
            case 6564:
                return atom.getFftOrderValue();
            case 6569:
                return atom.getWindowFunctionValue();
            default:
                return super.getField(atom, paramId);
        }
    }


    /**
     * Goes through the atom's setters, whereas assignField writes fields directly. 607 expects a
     * ChannelCount and 608 an Oversampling.
     */
    public void setField(final FftAtom atom, final int paramId, final ParamValue value) {
        assert Assertions.check(atom != null);
        assert Assertions.check(paramId != 0);

        switch (paramId) {
            case 607:
                atom.setParamType((ChannelCount) value);
                break;

            case 608:
                atom.setOversampling((Oversampling) value);
                break;

            case 6564:
                atom.setFftOrderValue((FftOrder) value);
                break;

            case 6569:
                atom.setWindowFunctionValue((WindowFunctionValue) value);
                break;

            default:
                super.setField(atom, paramId, value);
                break;
        }
    }


    /**
     * Calls the atom's store methods for 6564 and 6569; other ids go to DetectorBase's
     * assignField.
     */
    public void storeField(final FftAtom atom, final int paramId, final ParamValue value) {
        assert Assertions.check(atom != null);
        assert Assertions.check(paramId != 0);

        switch (paramId) {
            case 6564:
                atom.storeFftOrderValue((FftOrder) value);
                break;

            case 6569:
                atom.storeWindowFunctionValue((WindowFunctionValue) value);
                break;

            default:
                super.assignField(atom, paramId, value);
                break;
        }
    }


    /**
     * Binds an EventListener to the FFT order or the window function; other ids go to
     * DetectorBase's storeFieldFromAction.
     */
    public void setFieldFromAction(final FftAtom atom, final int paramId, final EventListener action) {
        assert Assertions.check(atom != null);
        assert Assertions.check(paramId != 0);

        switch (paramId) {
            case 6564:
                atom.setFftOrderAction(action);
                break;

            case 6569:
                atom.setWindowFunctionAction(action);
                break;

            default:
                super.storeFieldFromAction(atom, paramId, action);
                break;
        }
    }


    /**
     * Stores the listener through the atom's store methods; other ids go to DetectorBase's
     * setFieldFromAction.
     */
    public void storeFieldFromAction(final FftAtom atom, final int paramId, final EventListener action) {
        assert Assertions.check(atom != null);
        assert Assertions.check(paramId != 0);

        switch (paramId) {
            case 6564:
                atom.storeFftOrderAction(action);
                break;

            case 6569:
                atom.storeWindowFunctionAction(action);
                break;

            default:
                super.setFieldFromAction(atom, paramId, action);
                break;
        }
    }


    /**
     * The BaseComponent overloads cast to FftAtom (ClassCastException for any other component) and
     * forward under swapped names: setFieldFromAction to storeFieldFromAction and back,
     * assignField to storeField and back. setField and getField keep their names. Example:
     * assignField(c, 6564, v) becomes storeField(atom, 6564, v), which calls
     * atom.storeFftOrderValue(v).
     */
    @Override
    public void setFieldFromAction(final BaseComponent component, final int paramId, final EventListener action) {
        storeFieldFromAction((FftAtom) component, paramId, action);
    }


    @Override
    public void storeFieldFromAction(final BaseComponent component, final int paramId, final EventListener action) {
        setFieldFromAction((FftAtom) component, paramId, action);
    }


    @Override
    public void assignField(final BaseComponent component, final int paramId, final ParamValue value) {
        storeField((FftAtom) component, paramId, value);
    }


    @Override
    public void setField(final BaseComponent component, final int paramId, final ParamValue value) {
        setField((FftAtom) component, paramId, value);
    }


    @Override
    public ParamValue getField(final BaseComponent component, final int paramId) {
        return getField((FftAtom) component, paramId);
    }


    @Override
    protected void storeField(final BaseComponent component, final int paramId, final ParamValue value) {
        assignField((FftAtom) component, paramId, value);
    }


    /**
     * The SourceAlt overloads forward the same way as the BaseComponent ones.
     */
    @Override
    public void setFieldFromAction(final SourceAlt source, final int paramId, final EventListener action) {
        storeFieldFromAction((FftAtom) source, paramId, action);
    }


    @Override
    public void storeFieldFromAction(final SourceAlt source, final int paramId, final EventListener action) {
        setFieldFromAction((FftAtom) source, paramId, action);
    }


    @Override
    public void assignField(final SourceAlt source, final int paramId, final ParamValue value) {
        storeField((FftAtom) source, paramId, value);
    }


    @Override
    public void setField(final SourceAlt source, final int paramId, final ParamValue value) {
        setField((FftAtom) source, paramId, value);
    }


    @Override
    public ParamValue getField(final SourceAlt source, final int paramId) {
        return getField((FftAtom) source, paramId);
    }


    @Override
    protected void storeField(final SourceAlt source, final int paramId, final ParamValue value) {
        assignField((FftAtom) source, paramId, value);
    }


    /**
     * The Context2 overloads keep the action method names unchanged but still swap assignField and
     * storeField.
     */
    @Override
    public void storeFieldFromAction(final Context2 context, final int paramId, final EventListener action) {
        storeFieldFromAction((FftAtom) context, paramId, action);
    }


    @Override
    public void setFieldFromAction(final Context2 context, final int paramId, final EventListener action) {
        setFieldFromAction((FftAtom) context, paramId, action);
    }


    @Override
    public void assignField(final Context2 context, final int paramId, final ParamValue value) {
        storeField((FftAtom) context, paramId, value);
    }


    @Override
    public void setField(final Context2 context, final int paramId, final ParamValue value) {
        setField((FftAtom) context, paramId, value);
    }


    @Override
    protected void storeField(final Context2 context, final int paramId, final ParamValue value) {
        assignField((FftAtom) context, paramId, value);
    }


    /**
     * The Context2 read entry goes to getField; readField(ctx, 608), for example, returns
     * atom.getOversampling().
     */
    @Override
    public ParamValue readField(final Context2 context, final int paramId) {
        return getField((FftAtom) context, paramId);
    }
}
