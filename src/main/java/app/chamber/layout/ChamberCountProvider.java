/*
 * Implementers supply a count, which by default also serves as the chamber index.
 */
package app.chamber.layout;

public interface ChamberCountProvider {
    int getCount();

    default int getChamberIndex() {
        return getCount();
    }
}
