/*
 * Holds a class together with the handler used for that class.
 */
package com.drarovan.flt.app.testing;

class TypeHandlerPair {
    Class type;
    TypeHandler handler;
}
