/*
 * Ascending and descending order, with integer codes 0 and 1.
 */
package api.client;

public enum SortOrder {
    AEOrderAsc(0),
    AEOrderDesc(1);

    private final Integer value;
    SortOrder(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
