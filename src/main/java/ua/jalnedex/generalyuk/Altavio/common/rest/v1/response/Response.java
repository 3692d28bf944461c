/*
 * Marker interface for response bodies; it declares no methods.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.response;

public interface Response {
}
