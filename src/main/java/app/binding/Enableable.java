/*
 * Marks an object that a single flag can switch on or off.
 */
package app.binding;

public interface Enableable {

    void setEnabled(boolean status);
}
