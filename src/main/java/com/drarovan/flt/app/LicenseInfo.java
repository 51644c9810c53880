package com.drarovan.flt.app;

public class LicenseInfo {
}
