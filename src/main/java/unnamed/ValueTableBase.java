/*
 * Base table whose shared static defaults are set once when the class loads. defaultTable is set
 * from ValueKey(87L) and defaultSize to 59. Both fields are protected and non-final, so subclasses
 * can reassign them for every user.
 */
package unnamed;


import com.drarovan.ramona.core.ValueKey;
public class ValueTableBase extends TableBase {
    protected static ValueTable defaultTable;
    protected static int defaultSize;

    static {
        defaultTable = new ValueKey(87L);
        defaultSize = 59;
    }

    protected ValueTableBase() {
    }
}
