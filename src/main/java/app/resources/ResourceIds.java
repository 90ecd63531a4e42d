/*
 * Holds one public, non-final static resource id that other code can read or reassign.
 */
package app.resources;

public abstract class ResourceIds {

    public static int resourceId = 2131296798;

}
