/*
 * A function from one double to another, evaluated at x.
 */
package com.drarovan.base.geom;

public interface DoubleFunction2
{
    double evaluate(double x);
}
