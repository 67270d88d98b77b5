/*
 * Gives each entity type a fixed integer code, 1 to 4, read through getCode.
 */
package api.client;

public enum EntityType {
    AEEnityTypeSpeaker(1),
    AEEnityTypeSpeakerSuggest(2),
    AEEnityTypeManufacturer(3),
    AEEnityTypeManufacturerSuggest(4);

    private int code;

    public int getCode() {
        return code;
    }

    EntityType(int code) {
        this.code = code;
    }
}
