/*
 * Declares a single call that splits one node shape into a list of nodes.
 */
package app.elvatro.section;

import app.torrorix.TorroRixNode;

import java.util.List;

public interface Splitter {

    List<TorroRixNode> splitFace(TorroRixNode shape);

}
