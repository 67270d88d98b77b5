package app.model;

/**
 * Only a no-arg constructor. The boxed logoId and sortOrder stay null until assigned.
 */
public class ManufacturerDetail extends Manufacturer {
    public Long logoId;
    public Integer sortOrder;

    public ManufacturerDetail() {
        super();
    }
}
