/*
 * Marker interface without methods, implemented by StatInfo and StatType.
 */
package ua.jalnedex.generalyuk.Altavio.interfaces;

public interface GsonSerializable {
}
