package app.model;

/**
 * Adds nullable extras: the Longs start null and the strings start empty.
 */
public class SpeakerParamsExt extends SpeakerParams {

    public Long extraLongA;

    public Long extraLongB;

    public Long extraLongD;

    public Long extraLongC;

    public String extraStringA = "";

    public String extraStringB = "";

}
