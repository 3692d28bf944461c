/*
 * Marker interface shared by request bodies; it declares no methods.
 */
package ua.jalnedex.generalyuk.Altavio.common.rest.v1.request;

public interface Request {
}
