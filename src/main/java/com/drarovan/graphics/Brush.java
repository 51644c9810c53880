/*
 * Named, disposable handle that the factory loads from font files; a canvas takes it through
 * setBrush.
 */
package com.drarovan.graphics;

import unnamed.Disposable;

public interface Brush extends Disposable {

    String getName();

}
