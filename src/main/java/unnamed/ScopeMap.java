/*
 * Maps ZipPaths to values and resolves a path to the value of its nearest entry among itself and
 * its ancestors.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ScopeMap
{
    public void put(ZipPath zipPath, Object value)
    {
        map.put(zipPath, value);
    }

    public ScopeMatch find(ZipPath zipPath)
    {
        ZipPath candidate = zipPath;
        // walk up the parents until a scoped value is found
        while (candidate != null)
        {
            final Object scoped = map.get(candidate);
            if (scoped != null)
            {
                // For a value at a and a query a/b/c, the loop tries a/b/c, a/b, then a and pairs
                // zipPath.relativize(a) with that value; an exact hit uses ZipPath.EMPTY instead.
                return new ScopeMatch(zipPath == candidate ? ZipPath.EMPTY : zipPath.relativize(candidate), scoped);
            }
            candidate = candidate.getParent();
        }

        return null; 
    }

    private final Map map = new HashMap(3);
}
