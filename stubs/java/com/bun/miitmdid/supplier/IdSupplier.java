// Stands in for the MSA device-id (OAID) SDK's id source (com.bun.miitmdid.supplier.IdSupplier).
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();
}
