/*
 * Looks up a zone by the query's id within the query's group. A group that is null or not a
 * ZoneGroup yields null.
 */
package unnamed;

import com.drarovan.ramona.core.ZoneHandle;
import com.drarovan.ramona.core.ZoneQuery;

public final class ZoneLookup {
    public static ZoneHandle findZone(final ZoneQuery zoneQuery) {
        assert AssertUtil2.check(zoneQuery != null);
        Object o = zoneQuery.getGroup();
        if (o instanceof ZoneGroup) {
            o = ((ZoneGroup)o).findZone(zoneQuery.getZoneId());
        }
        else {
            o = null;
        }
        return (ZoneHandle)o;
    }
}
