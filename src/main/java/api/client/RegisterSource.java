/*
 * Sign-up sources whose integer codes UserSession uses as indexes into its source-name table.
 */
package api.client;

public enum RegisterSource {
    AERegisterSourceNo(0),
    AERegisterSourceVK(1),
    AERegisterSourceFB(2);

    private final Integer value;
    RegisterSource(int value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
