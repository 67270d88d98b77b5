package app.torrorix;

import app.elvatro.section.Routable;

/**
 * A shape carrying Routable data; TorroRixKt reads its id and mount type.
 */
public interface TorroRixNode extends Shape {
    Routable getData();

    TorroRixNode attachTo(Shape p1, boolean p2);
}
