package unnamed;

import java.util.Comparator;

/**
 * Orders plug-in ids from low to high.
 */
class PluginIdComparator implements Comparator<Integer>
{
    @Override
    public int compare( final Integer first, final Integer second )
    {
        return Integer.compare( first.intValue(), second.intValue() );
    }
}
