/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.drarovan.flt.document.file;

class PlaceholderMarker {

}
