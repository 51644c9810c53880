/*
 * A session that handles pastes at a scene insertion point by returning the resulting target.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import unnamed.HeaderContext;
import unnamed.Session;
import unnamed.Target3;

public interface SceneInsertionVisitor extends Session {
    Target3 visitScene(SceneInsertionPoint sceneInsertionPoint, HeaderContext context);
}
