/*
 * Abstract class with no members or behaviour of its own.
 */
package app.media;

abstract public class MediaBase {
}
