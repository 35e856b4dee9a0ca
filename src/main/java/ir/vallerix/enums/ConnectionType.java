/*
 * Two connection modes, ONLINE and OFFLINE, as a plain enum.
 */
package ir.vallerix.enums;

public enum ConnectionType {
    ONLINE,
    OFFLINE
}
