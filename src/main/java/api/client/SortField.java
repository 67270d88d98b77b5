/*
 * Sort fields, each paired with a fixed integer code read through getValue.
 */
package api.client;

public enum SortField {
    AESortName(0),
    AESortView(1),
    AESortDateAdd(2);

    private final Integer value;
    SortField(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
