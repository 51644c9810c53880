package com.drarovan.flt.document.core.iface.clipboard.application;

public class ApplicationData {
}
