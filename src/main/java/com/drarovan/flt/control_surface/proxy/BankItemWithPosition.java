package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.control_surface.values.ComputedIntegerValue;

/**
 * An item proxy of a bank that is told its position in the list the bank shows.
 */
public interface BankItemWithPosition {
   ComputedIntegerValue getBankItemPosition();
}
