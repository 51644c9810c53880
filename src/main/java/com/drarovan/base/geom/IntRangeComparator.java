/*
 * Compares an IntRange with an Integer to place the value relative to the range: 1 below its
 * minimum, -1 above its maximum, 0 inside.
 */
package com.drarovan.base.geom;

import java.util.Comparator;

import unnamed.RangeSet;

class IntRangeComparator implements Comparator {

    final RangeSet owner;
    
    IntRangeComparator (RangeSet owner)
    {
        this.owner = owner;
    }
    
    @Override
    public int compare (Object obj1, Object obj2)
    {
        // The first argument must be an IntRange and the second an Integer, or the casts throw
        // ClassCastException.
        IntRange a = (IntRange)obj1;
        int b = (Integer)obj2;
        if (b < a.getMin ())
            return 1;
        if (b > a.getMax ())
            return -1;
        return 0;
    }
}
