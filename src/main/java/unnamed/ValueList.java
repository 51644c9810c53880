package unnamed;

import java.util.ArrayList;

/**
 * A list of values read by index.
 */
public class ValueList extends ArrayList<Object>
{
}
