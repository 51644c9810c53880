package com.drarovan.windowing_system;

/**
 * What the application hands a new display along with its listener: where the display reports
 * errors of its windows and fatal errors.
 */
public interface WindowParams extends ErrorListener
{
}
