package unnamed;

/**
 * What a parameter source (ParameterSource) answers: a grid of float values with its input count
 * (the byte value), output count (the int value) and output labels, each with its listeners; a
 * cell can be set, the parameter deleted or reset. (The name DataSource belongs to the content
 * that is dragged and pasted.)
 */
public interface ParameterDataSource {

    int getByteValue();
    void addByteListener(EventListener listener);
    void removeByteListener(EventListener listener);
    String getLabel();
    int getIntValue();
    void addIntListener(EventListener listener);
    void removeIntListener(EventListener listener);
    float[] getFloatValues();
    void addFloatValuesListener(EventListener listener);
    void removeFloatValuesListener(EventListener listener);
    void setIndexedValue(int firstIndex, int secondIndex, float value);
    void delete();
    void reset();

    /** Views of this object under the types of its chain; each implementor answers them. */
    DetectorBase getDomainContext();
    BaseComponent getSelfHandle();
    Device2 getTextContext();
    com.drarovan.ramona.core.Context2 getRamonaHandle();
    ContextAlt getDomainAlt();
    SourceAlt getSourceAlt();
    TextContext getTypeContext();
    BaseHandle getBaseHandle();
    Track4 getEfuContext();
    BaseObject getUdHandle();
    com.drarovan.ramona.core.Group getGigHandle();
    Clip2 getBwpContext();
}
