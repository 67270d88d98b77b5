package app.model;

/**
 * Only a no-arg constructor. The boxed speakersCount and inFavor stay null until assigned.
 */
public class ManufacturerDetail extends Manufacturer {
    public Long speakersCount;
    public Integer inFavor;

    public ManufacturerDetail() {
        super();
    }
}
