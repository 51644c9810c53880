/*
 * Declares a package-private class with no members and no behaviour.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

class PlaceholderRenderer
{
}
