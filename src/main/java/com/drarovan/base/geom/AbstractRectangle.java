/*
 * Declares a rectangle shape whose position and size are read as long or int values, and which
 * converts itself to an int rectangle.
 */
package com.drarovan.base.geom;

public abstract class AbstractRectangle extends Shape
{
    public abstract long getLongX();
    
    public abstract long getLongY();
    
    public abstract long getLongWidth();
    
    public abstract long getLongHeight();

    public abstract int getIntX();
    
    public abstract int getIntY();
    
    public abstract int getIntWidth();
    
    public abstract int getIntHeight();

    public abstract IntRectangle toIntRectangle ();
}
