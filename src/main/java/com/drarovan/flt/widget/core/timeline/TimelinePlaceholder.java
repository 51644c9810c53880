/*
 * Empty package-private class with no members.
 */
package com.drarovan.flt.widget.core.timeline;

class TimelinePlaceholder {}
