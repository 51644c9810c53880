package unnamed;

/**
 * The value a slider shows and sets, normalized to 0..1, with listeners told of each change.
 */
public interface SliderModel {

    double getNormalizedValue();

    void setNormalizedValue(double value);

    void addValueListener(EventListener listener);

    void removeValueListener(EventListener listener);
}
