/*
 * Empty marker interface; TorroRixLength implements it so the filters can sort it.
 */
package app.torrorix;

public interface TorroRixItem {
}
