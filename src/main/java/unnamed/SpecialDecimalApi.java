package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of a dual device: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface SpecialDecimalApi
{
    SpecialDecimalAtom toAtom();

    SpecialDecimalBase toBaseDevice();

    Device2 toDevice2();

    Context2 getContext();

    DecimalParameterType toMarkerRef();

    DecimalParameter toDecimalParam();

    WebType toHandler();

    Web toWeb();

    MD2Type toExd();

    MD2 toMd2();

    ModulationTarget toModulationTarget();

    AutomatableType toR1y();

    ModulatableType toR1x();

    AutomatableValue toLyp();

    DetectorBase toDetector();

    BaseComponent toComponent();

    ContextAlt getHost();

    AbstractIndexedNode toSource();

    TextContext toTypeContext();

    BaseHandle toHandle();

    Track4 toTrack();

    BaseObject toBaseObject();

    Group toGroup();

    Clip2 toClip2();

    Object clone();
}
