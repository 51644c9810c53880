package unnamed;

/**
 * The accessors of a boolean value: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface BooleanValueContract
{
    com.drarovan.ramona.core.PropertyReference getEntry();

    com.drarovan.ramona.core.ObjectInstance getContext();

    TypeDescriptor getTextContext();

    ValueTypeDescriptor getRamonaDescriptor();

    BaseValue asBaseValue();

    DescriptorView getDescriptorView();

    ParameterValue asParameter();

    TextContext getTypeContext();

    BaseHandle asBaseHandle();

    unnamed.facet.TrackView getTrackView();

    BaseObject asBaseObject();

    com.drarovan.ramona.core.ObjectGroup asGroup();

    ObjectDescriptor getObjectDescriptor();

    Object clone();
}
