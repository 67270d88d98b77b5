/*
 * Extends SpeakerParams with nullable rating and view counters and speaker names defaulting to
 * empty.
 */
package app.model;

public class SpeakerParamsExt extends SpeakerParams {

    public Long posRates;

    public Long negRates;

    public Long chooseCount;

    public Long viewCount;

    public String speakerName = "";

    public String speakerManufName = "";

}
