package app.cache;

/** Represent a specific change to an entity set. */
public enum EntityOperation {
    /**
     * SingleEntityCache applies None like an update, while ListCache leaves its list unchanged for
     * it.
     */
    None,
    Insert,
    Update,
    Delete,
    Clear
}
