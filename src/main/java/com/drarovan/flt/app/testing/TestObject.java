/*
 * Wraps an application object for use in tests and ties it to a test. The wrapped object must not
 * be null. Two wrappers are equal only when they have the same class, the same test and the very
 * same object.
 */
package com.drarovan.flt.app.testing;

import unnamed.Invariants;

abstract class TestObject extends TestComponent implements HasTest {

    protected TestObject(DrarovanStudioTest test, Object object) {
        super(test, object);
        assert Invariants.isTrue(object != null);
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        TestObject o = (TestObject) obj;
        // Compares by identity of test and object, not by their equals; hashCode is overridden
        // to match.
        return test == o.test && object == o.object;
    }

    @Override
    public int hashCode() {
        // Built from identity hashes so that it agrees with equals.
        return 31 * System.identityHashCode(test) + System.identityHashCode(object);
    }

    @Override
    public DrarovanStudioTest getTest() {
        // Returns the root test, cast to the studio test type.
        return (DrarovanStudioTest) super.getRootTest();
    }

    protected final Object object;

}
