package unnamed;

import com.drarovan.base.geom.LongSize;

/**
 * What a clip timeline takes its length and size from.
 */
public interface LengthProvider {
    long getLength();

    LongSize getSize();
}
