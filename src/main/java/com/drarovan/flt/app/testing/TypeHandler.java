package com.drarovan.flt.app.testing;

/**
 * Makes the test-side wrapper of a model object of the type it is paired with.
 */
interface TypeHandler {
    TestComponent create(DrarovanStudioTest test, Object object);
}
