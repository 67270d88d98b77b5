/*
 * Carries four counters for rating activity, either read from a MapReader under the keys posRates,
 * negRates, viewCount and chooseCount or passed in directly; only the positive and negative counts
 * have getters.
 */
package app.model2;

import com.ralderia.classes.MapReader;

public class RatingStats {
	private long posRates;
	private long negRates;
	private long viewCount;
	private long chooseCount;

	public long getNegRates() {
		return negRates;
	}

	public long getPosRates() {
		return posRates;
	}

	public RatingStats(MapReader map) {
		this.posRates = map.getLong("posRates");
		this.negRates = map.getLong("negRates");
		this.viewCount = map.getLong("viewCount");
		this.chooseCount = map.getLong("chooseCount");
	}

	public RatingStats(long posRates, long negRates, long viewCount, long chooseCount) {
		this.posRates = posRates;
		this.negRates = negRates;
		this.viewCount = viewCount;
		this.chooseCount = chooseCount;
	}
}
