/*
 * Declares a single call that maps a node face to a projected node.
 */
package app.elvatro.section;

import app.torrorix.TorroRixNode;

public interface Projector {
    TorroRixNode projectFace(TorroRixNode face);
}
