package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A handle seen in each of its forms: the primary one (a platform handle, context, node and
 * group) and the fallback one (a view, value and device descriptor).
 */
public interface HandleBase extends com.drarovan.ramona.core.Context2 {

    FallbackView asFallbackView();

    AbstractPlatformHandle asPlatformHandle();

    Device2 asDevice2();

    Context2 asContext2();

    FallbackValue asFallbackValue();

    PrimaryNode asPrimaryNode();

    com.drarovan.ramona.core.ObjectGroup asGroup();

    Clip2 asClip2();
}
