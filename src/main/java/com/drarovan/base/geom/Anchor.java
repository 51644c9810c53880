/*
 * Names nine reference points of a box and maps each one to fractions of the box's width and
 * height, where 0 is the left or top edge, 0.5 the middle and 1 the right or bottom edge.
 */
package com.drarovan.base.geom;

public enum Anchor
{
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    CENTER;

    /**
     * Groups the constants by column: the three left-hand anchors give 0, the middle column gives
     * 0.5 and the right-hand column gives 1.
     */
    public float getHorizontalFactor ()
    {
        switch (this)
        {
            case LEFT:
            case TOP_LEFT:
            case BOTTOM_LEFT:
                return 0;
                
            case TOP:
            case CENTER:
            case BOTTOM:
                return 0.5f;
            
            case RIGHT:
            case TOP_RIGHT:
            case BOTTOM_RIGHT:
                return 1;
                
            default:
                throw new IllegalStateException(); //should never happen
        }
    }
    
    /**
     * Groups the constants by row in the same way; LEFT and RIGHT sit at mid-height, so they give
     * 0.5.
     */
    public float getVerticalFactor ()
    {
        switch (this)
        {
            case TOP_LEFT:
            case TOP:
            case TOP_RIGHT:
                return 0;
                
            case LEFT:
            case CENTER:  
            case RIGHT:
                return 0.5f;
            
            case BOTTOM_LEFT:
            case BOTTOM:
            case BOTTOM_RIGHT:
                return 1;
            
            default:
                throw new IllegalStateException(); //should never happen
        }
    }
}
