/*
 * Pool of position spans that read a component's extent along one orientation. obtain reuses the
 * instance at the pool's top index, or creates one and appends it, and release returns only the
 * top instance. The list and the in-use count are static and shared by every caller.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;

import java.util.ArrayList;
import java.util.List;

class PooledPosition implements PositionSpan {
    /**
     * Holds every instance ever created: indexes below poolSize are in use and the rest are free;
     * 300 is only the initial capacity.
     */
    private static final List pool = new ArrayList(300);
    private static int poolSize = 0;
    private Component owner;
    private Orientation orientation;

    // reuses released instances; obtain and release must be called in stack order
    public static PooledPosition obtain(Component owner, Orientation orientation) {
        assert Checks2.check(owner != null);

        assert Checks2.check(orientation != null);
        PooledPosition position;
        // With three instances created and one released, poolSize 2 is less than size 3, so the
        // instance at index 2 is reused.
        if (poolSize < pool.size()) {
            position = (PooledPosition)pool.get(poolSize);

            assert Checks2.check(position.owner == null);
            position.owner = owner;
            position.orientation = orientation;
        } else {
            position = new PooledPosition(owner, orientation);
            pool.add(position);
        }

        ++poolSize;
        return position;
    }

    public static void release(PooledPosition position) {
        assert Checks2.check(poolSize > 0);

        assert Checks2.check(position.owner != null);
        --poolSize;

        // The released position must be the one obtained most recently.
        assert Checks2.check(pool.get(poolSize) == position);
        // A null owner marks the instance free; any span query on it after release dereferences
        // null.
        position.owner = null;
    }

    private PooledPosition(Component owner, Orientation orientation) {
        this.owner = owner;
        this.orientation = orientation;
    }

    /**
     * Each span query passes the stored orientation on to the owner component.
     */
    @Override
    public long getMinimum() {
        return owner.minimumAlong(orientation);
    }

    @Override
    public long getMaximum() {
        return owner.maximumAlong(orientation);
    }

    @Override
    public long getStart() {
        return owner.startAlong(orientation);
    }

    @Override
    public long getEnd() {
        return owner.endAlong(orientation);
    }

    @Override
    public long convert(long value) {
        return owner.convertCoordinate(value);
    }

}
