package com.drarovan.graphics;

import unnamed.Color3;

/**
 * A mesh of patches that a canvas fills with colours blended between the corners of each patch.
 * Each patch is built between beginMeshPatch and endMeshPatch from a path and the colours of its
 * corners.
 */
public interface ClipRegion {

   void beginMeshPatch();

   void endMeshPatch();

   void moveToPoint(double x, double y);

   void lineToPoint(double x, double y);

   void curveToPoints(double x1, double y1, double x2, double y2, double x3, double y3);

   /** Sets the colour of corner cid (0 ... 3) of the current patch. */
   void setCorner(int cid, Color3 color);
}
