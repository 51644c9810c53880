package com.drarovan.flt.app;

public class LicenceProperties {
}
