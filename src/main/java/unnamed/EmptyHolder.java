/*
 * Package-private class that declares no fields, constructors or methods.
 */
package unnamed;

class EmptyHolder {}
