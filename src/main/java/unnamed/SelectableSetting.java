package unnamed;

import java.util.List;

/**
 * A setting whose value is chosen from a list of options.
 */
public interface SelectableSetting extends Listenable {
    List getOptions();

    void select(Object option);
}
