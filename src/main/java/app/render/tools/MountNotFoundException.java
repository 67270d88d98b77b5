package app.render.tools;

/**
 * Indicates that a mount could not be found.
 */
public final class MountNotFoundException extends IllegalStateException {
}
