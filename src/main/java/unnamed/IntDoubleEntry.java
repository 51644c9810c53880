package unnamed;

import java.util.Map;

/**
 * One entry of an int-to-double map.
 */
public interface IntDoubleEntry extends Map.Entry {

    int getIntKey();

    double getDoubleValue();
}
