/*
 * Lists where a mount can sit, from the box faces and dividers to port and isobaric positions,
 * each with an integer code, and resolves a code back to a placement.
 */
package app.graph.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Placement implements Supplier {
    front(0),
    rear(1),
    right(2),
    right1(3),
    left(4),
    left1(5),
    up(6),
    down(7),
    divider(8),
    divider1(9),
    divider2(10),
    divider3(11),
    divider4(12),
    /**
     * The last known codes jump to 100, 1000, 10000 and 20000 instead of continuing from 12.
     */
    portNum(100),
    portChamber(1000),
    port(10000),
    isobaric(20000),
    unknown(-1);

    public static final Companion Companion = new Companion(null);

    private final int value;

    private Placement(int value){
        this.value = value;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    public static final class Companion {
        private Companion(){
        }

        public final Placement fromValue(int value){
            for (Placement placement : Placement.values()) {
                if (placement.get().intValue() == value) {
                    return placement;
                }
            }

            // Returns null when no code matches, for example 13; Driver's map constructor then
            // keeps the front side.
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
