/*
 * Holds a single public integer constant, viewId, shared as a compile-time value.
 */
package app.ids;

public final class ResourceIds {

    public static final int viewId = 0x7f0a0310;
}
