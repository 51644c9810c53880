/*
 * Gives a special-decimal object two views of itself, and each interface accessor returns one of
 * them. One view is the resolved device from toDevice. The other is the shared SpecialDecimalType
 * singleton from toTypeInfo. Every override below returns one of these two, picked by the type the
 * accessor must return. Subclasses need no state of their own for this, because both views come
 * from this object and the singleton.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractDualDevice extends SpecialDecimalBase implements SpecialDecimalApi {
    protected AbstractDualDevice() {
    }

    /**
     * Does nothing, and because it is final, subclasses cannot override it.
     */
    protected final void setUp() {
    }

    /**
     * Casts this object to SpecialDecimal, so a subclass that is not a SpecialDecimal fails here
     * with a ClassCastException. The type singleton then resolves it through its Context2 view,
     * and the result is cast back.
     */
    public SpecialDecimal toDevice() {
        return (SpecialDecimal) SpecialDecimalType.INSTANCE.resolve((Context2) ((SpecialDecimal) this));
    }

    /**
     * Returns the same singleton for every instance, so the type-side accessors share one object
     * across all devices.
     */
    public SpecialDecimalType toTypeInfo() {
        return SpecialDecimalType.INSTANCE;
    }

    @Override
    public SpecialDecimalAtom toAtom() {
        return this.toTypeInfo();
    }

    @Override
    public SpecialDecimalBase toBaseDevice() {
        return this.toDevice();
    }

    @Override
    public Device2 toDevice2() {
        return this.toTypeInfo();
    }

    @Override
    public Context2 getContext() {
        return this.toDevice();
    }

    @Override
    public DecimalParameterType toMarkerRef() {
        return this.toTypeInfo();
    }

    @Override
    public DecimalParameter toDecimalParam() {
        return this.toDevice();
    }

    @Override
    public WebType toHandler() {
        return this.toTypeInfo();
    }

    @Override
    public Web toWeb() {
        return this.toDevice();
    }

    @Override
    public MD2Type toExd() {
        return this.toTypeInfo();
    }

    @Override
    public MD2 toMd2() {
        return this.toDevice();
    }

    @Override
    public ModulationTarget toModulationTarget() {
        return this.toDevice();
    }

    @Override
    public AutomatableType toR1y() {
        return this.toTypeInfo();
    }

    @Override
    public ModulatableType toR1x() {
        return this.toTypeInfo();
    }

    @Override
    public AutomatableValue toLyp() {
        return this.toDevice();
    }

    @Override
    public DetectorBase toDetector() {
        return this.toTypeInfo();
    }

    @Override
    public BaseComponent toComponent() {
        return this.toDevice();
    }

    @Override
    public ContextAlt getHost() {
        return this.toTypeInfo();
    }

    @Override
    public AbstractIndexedNode toSource() {
        return this.toDevice();
    }

    @Override
    public TextContext toTypeContext() {
        return this.toTypeInfo();
    }

    @Override
    public BaseHandle toHandle() {
        return this.toDevice();
    }

    @Override
    public Track4 toTrack() {
        return this.toTypeInfo();
    }

    @Override
    public BaseObject toBaseObject() {
        return this.toDevice();
    }

    @Override
    public Group toGroup() {
        return this.toDevice();
    }

    @Override
    public Clip2 toClip2() {
        return this.toTypeInfo();
    }

    /**
     * Returns the resolved device from toDevice instead of a field-by-field copy.
     */
    @Override
    public Object clone() {
        return this.toDevice();
    }
}
