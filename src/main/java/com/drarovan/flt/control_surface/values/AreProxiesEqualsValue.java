/*
 * Computes a boolean for whether two distinct proxies, sharing one host and one control surface,
 * currently point at equal targets. The constructor asserts both are deepest, non-delegating
 * proxies. update, run on the document thread, recomputes the value with Objects.equals, so two
 * null targets count as equal.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.flt.control_surface.proxy.ControlSurfaceProxy;
import com.drarovan.flt.control_surface.proxy.DelegatingControlSurfaceObjectProxy;

import java.util.Objects;

import unnamed.Assertions3;

public class AreProxiesEqualsValue extends ComputedBooleanValue {
    private final ControlSurfaceProxy mProxy1;
    private final ControlSurfaceProxy mProxy2;

    public AreProxiesEqualsValue(ControlSurfaceProxy proxy1, ControlSurfaceProxy proxy2) {
        super(proxy1);

        assert Assertions3.check(proxy1 != null);
        assert Assertions3.check(proxy2 != null);
        assert Assertions3.check(proxy1.getHost() == proxy2.getHost());
        assert Assertions3.check(proxy1.getControlSurface() == proxy2.getControlSurface());
        assert Assertions3.check(proxy1.getDeepestProxy() == proxy1);
        assert Assertions3.check(proxy2.getDeepestProxy() == proxy2);
        assert Assertions3.check(proxy1 != proxy2);
        assert Assertions3.check(!(proxy1 instanceof DelegatingControlSurfaceObjectProxy));
        assert Assertions3.check(!(proxy2 instanceof DelegatingControlSurfaceObjectProxy));

        mProxy1 = proxy1;
        mProxy2 = proxy2;
    }

    /**
     * Interested from the start, so the value is available without a script asking for it.
     */
    @Override protected boolean shouldBeInterestedByDefault() {
        return true;
    }

    public ControlSurfaceProxy getProxy1() {
        return mProxy1;
    }

    public ControlSurfaceProxy getProxy2() {
        return mProxy2;
    }

    public void update() {
        assert Assertions3.check(isDocumentThread());

        setBoolValue(Objects.equals(mProxy1.getTarget(), mProxy2.getTarget()));
    }


}
