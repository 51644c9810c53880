package com.drarovan.flt.app.testing;

import unnamed.SceneNode;

/**
 * Wrapper for a scene row in the clip matrix.
 */
public class TestMatrixScene extends TestSlotOrScene {
   public TestMatrixScene(final DrarovanStudioTest test, final SceneNode target) { super(test, target); }
}
