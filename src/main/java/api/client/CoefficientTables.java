/*
 * Holds fixed coefficient tables and turns two inputs, T and beta, into coefficients by two-step
 * linear interpolation. First, the fractional part of beta*100 blends neighbouring entries of a
 * table. Then T blends two tables: one pair for T in [3, 7) and another for T in [7, 15]. For T
 * outside [3, 15], fitted closed-form expressions in T and beta are used instead. The three row
 * tables are searched separately by exact match on their fourth column. All members are static, so
 * every caller shares the same arrays.
 */
package api.client;

import kotlin.Pair;

public class CoefficientTables {

	/**
	 * coarseValues, coarseRates and coarseLimits each hold 51 entries, one per hundredth of beta
	 * starting at 0.20; interpolateValue reads index (int)(beta*100 - 20) and the one after it.
	 */
	private static final double[] coarseValues = { 5.4444, 4.9031, 4.4355, 4.029, 3.6736, 3.3611, 3.085, 2.8399, 2.6213, 2.4257, 2.25, 2.0916,
	    1.9484, 1.8184, 1.7002, 1.5924, 1.4938, 1.4035, 1.3205, 1.2441, 1.1736, 1.1085, 1.0482, 0.9923, 0.9403, 0.892, 0.8469, 0.8049, 0.7656, 0.7289,
	    0.6944, 0.6621, 0.6318, 0.6033, 0.5765, 0.5512, 0.5274, 0.5048, 0.4836, 0.4635, 0.4444, 0.4264, 0.4093, 0.3931, 0.3777, 0.3631, 0.3492, 0.3359,
	    0.3233, 0.3113, 0.2999 };
	private static final double[] coarseRates = {
	    5.898, 5.3339, 4.8457, 4.4204, 4.0478, 3.7114, 3.4286, 3.1699, 2.9388, 2.7315, 2.5448, 2.3761,
	    2.2233, 2.0843, 1.9576, 1.8419, 1.7357, 1.6392, 1.5484, 1.4656, 1.389, 1.3181, 1.2523, 1.1911, 1.1341, 1.0809, 1.0313, 0.9849, 0.9414, 0.9006,
	    0.8622, 0.8262, 0.7923, 0.7603, 0.7302, 0.7017, 0.6747, 0.6493, 0.6251, 0.6022, 0.5805, 0.5599, 0.5403, 0.5216, 0.5038, 0.4869, 0.4708, 0.4554,
	    0.4407, 0.4267, 0.4133 };
	private static final double[] coarseLimits = {
	    6.0844, 5.5113, 5.0149, 4.5821, 4.2025, 3.8678, 3.5711, 3.307, 3.0708, 2.8588, 2.6678, 2.495,
	    2.3384, 2.1958, 2.0657, 1.9467, 1.8375, 1.7372, 1.6447, 1.5593, 1.4803, 1.407, 1.339, 1.2757, 1.2167, 1.1616, 1.1101, 1.0619, 1.0167, 0.9743,
	    0.9344, 0.8969, 0.8616, 0.8282, 0.7967, 0.767, 0.7388, 0.7121, 0.6868, 0.6628, 0.64, 0.6183, 0.5977, 0.5781, 0.5594, 0.5415, 0.5245, 0.5083,
	    0.4927, 0.4779, 0.4637 };

	/**
	 * fineValues, fineRates and fineLimits interleave two series, so each hundredth of beta from
	 * 0.10 takes two slots; computeStatePairLow feeds odd slots into rk and even slots into rj.
	 */
	private static final double[] fineValues = {
	    4.3303, 31.2904, 3.9371, 25.6824, 3.6096, 21.4169, 3.3325, 18.0974, 3.095, 15.4635, 2.8892, 13.3386,
	    2.7092, 11.5994, 2.5504, 10.1581, 2.4092, 8.9502, 2.283, 7.928, 2.1694, 7.0552, 2.0666, 6.3041, 1.9733, 5.6531, 1.8881, 5.0851, 1.81, 4.5866,
	    1.7381, 4.1467, 1.6719, 3.7566, 1.6105, 3.409, 1.5536, 3.098, 1.5006, 2.8186, 1.4512, 2.5666, 1.405, 2.3386, 1.3617, 2.1317, 1.321, 1.9432,
	    1.2828, 1.7712, 1.2467, 1.6136, 1.2127, 1.469, 1.1806, 1.336, 1.1501, 1.2133, 1.1213, 1.0999, 1.0939, 0.9949, 1.0679, 0.8974, 1.0431, 0.8069,
	    1.0195, 0.7225, 0.997, 0.6439, 0.9755, 0.5704, 0.955, 0.5016, 0.9354, 0.4372, 0.9166, 0.3767, 0.8986, 0.3199, 0.8813, 0.2665, 0.8647, 0.2161,
	    0.8488, 0.1686, 0.8336, 0.1238, 0.8189, 0.0814, 0.8047, 0.0413, 0.7911, 0.0033 };

	private static final double[] fineRates = {
	    3.8416, 34.3925, 3.4947, 28.2341, 3.2058, 23.5499, 2.9615, 19.9046, 2.7525, 17.015, 2.5712, 14.6784,
	    2.4129, 12.7685, 2.2743, 11.1855, 2.1495, 9.8589, 2.0388, 8.7361, 1.9393, 7.7775, 1.8494, 6.9524, 1.7678, 6.2372, 1.6935, 5.6132, 1.6254,
	    5.0655, 1.5629, 4.5822, 1.5054, 4.1535, 1.4522, 3.7714, 1.4029, 3.4295, 1.3571, 3.1223, 1.3145, 2.8421, 1.2748, 2.5944, 1.2376, 2.3667, 1.2028,
	    2.1594, 1.1702, 1.9699, 1.1395, 1.7964, 1.1106, 1.6371, 1.0834, 1.4905, 1.0578, 1.3552, 1.0335, 1.23, 1.0106, 1.1141, 0.9889, 1.0065, 0.9683,
	    0.9064, 0.9488, 0.8131, 0.9303, 0.726, 0.9128, 0.6445, 0.8961, 0.5682, 0.8802, 0.4966, 0.8651, 0.4294, 0.8507, 0.3651, 0.837, 0.3065, 0.824,
	    0.2503, 0.8116, 0.1971, 0.7998, 0.1468, 0.7886, 0.0992, 0.7779, 0.054, 0.7677, 0.0111 };
	private static final double[] fineLimits = {
	    3.6841, 35.4793, 3.3494, 29.1286, 3.0732, 24.2984, 2.8398, 20.5392, 2.64, 17.5563, 2.467, 15.1498,
	    2.3158, 13.1802, 2.1826, 11.5478, 2.0644, 10.1797, 1.9589, 9.0218, 1.864, 8.0331, 1.7784, 7.1822, 1.7007, 6.4446, 1.6299, 5.801, 1.5652, 5.2361,
	    1.5058, 4.7375, 1.4512, 4.2952, 1.4007, 3.9011, 1.354, 3.5484, 1.3106, 3.2314, 1.2703, 2.9455, 1.2327, 2.6867, 1.1976, 2.4517, 1.1648, 2.2376,
	    1.1341, 2.042, 1.1052, 1.8629, 1.0781, 1.6983, 1.0526, 1.5468, 1.0286, 1.407, 1.0059, 1.2777, 0.9845, 1.1579, 0.9643, 1.0466, 0.9452, 0.943,
	    0.9272, 0.8464, 0.9101, 0.7562, 0.8939, 0.6719, 0.8786, 0.5928, 0.8641, 0.5185, 0.8503, 0.4488, 0.8373, 0.383, 0.8249, 0.3211, 0.8132, 0.2625,
	    0.8012, 0.2072, 0.7916, 0.1547, 0.7817, 0.105, 0.7723, 0.0577, 0.7635, 0.0128 };

	/**
	 * midValues, midRates and highRates are interleaved the same way, starting at beta 0.25;
	 * computeStatePair feeds odd slots into rk and even slots into rj, and highRates is only
	 * paired with midRates for T in [7, 15].
	 */
	private static final double[] midValues = {
	    1.0093, 3.408, 1.0322, 3.2301, 1.0529, 3.0516, 1.0703, 2.8731, 1.0871, 2.6952, 1.1004, 2.5188, 1.1109, 2.3447, 1.1187, 2.1738,
	    1.1236, 2.0069, 1.1255, 1.8448, 1.1244, 1.6885, 1.1203, 1.5387, 1.1133, 1.3961, 1.1034, 1.2616, 1.0909, 1.1356, 1.0758, 1.0187,
	    1.0586, 0.911, 1.0394, 0.8128, 1.0188, 0.7238, 0.997, 0.6439, 0.9744, 0.5726, 0.9515, 0.5093, 0.9286, 0.4533, 0.9059, 0.404, 0.8837, 0.3605,
	    0.8621, 0.3223, 0.8412, 0.2885, 0.8212, 0.2586, 0.8021, 0.2321, 0.7838, 0.2084, 0.7664, 0.1872, 0.7499, 0.1681, 0.7341, 0.1508, 0.7192, 0.135,
	    0.7049, 0.1205, 0.6913, 0.1072, 0.6784, 0.0984, 0.6661, 0.0832, 0.6543, 0.0723, 0.643, 0.063, 0.6322, 0.0524, 0.6218, 0.0431, 0.6118, 0.0343,
	    0.6022, 0.0258, 0.5929, 0.0175, 0.584, 0.0096 };
	private static final double[] midRates = {
	    1.0338, 3.8961, 1.0534, 3.6755, 1.0703, 3.4551, 1.0842, 3.236, 1.0951, 3.0193, 1.1028, 2.8062,
	    1.1073, 2.5977, 1.1086, 2.3952, 1.1065, 2.1997, 1.1012, 2.0125, 1.0926, 1.8347, 1.081, 1.6672, 1.0667, 1.5109, 1.0498, 1.3665, 1.0309, 1.2343,
	    1.0103, 1.1146, 0.9886, 1.007, 0.9662, 0.9113, 0.9436, 0.8266, 0.9212, 0.7521, 0.8992, 0.6868, 0.878, 0.6297, 0.8578, 0.5798, 0.8385, 0.5361,
	    0.8203, 0.4978, 0.8031, 0.4642, 0.787, 0.4345, 0.7719, 0.4083, 0.7578, 0.3849, 0.7445, 0.364, 0.7321, 0.3453, 0.7205, 0.3284, 0.7096, 0.3131,
	    0.6993, 0.2992, 0.6896, 0.2865, 0.6805, 0.2749, 0.6719, 0.2641, 0.6638, 0.2542, 0.6561, 0.2449, 0.6488, 0.2363, 0.6418, 0.2283, 0.6353, 0.2208,
	    0.6289, 0.2136, 0.6229, 0.2069, 0.6171, 0.2006, 0.6116, 0.1946 };

	private static final double[] highRates = {
	    1.042, 4.089, 1.0601, 3.85, 1.0751, 3.6119, 1.0871, 3.3757, 1.0958, 3.1429, 1.1011, 2.9147,
	    1.1031, 2.6924, 1.1016, 2.4774, 1.0966, 2.2711, 1.0884, 2.0748, 1.0769, 1.8896, 1.0626, 1.7166, 1.0456, 1.5567, 1.0265, 1.4101, 1.0058, 1.2779,
	    0.984, 1.1591, 0.9615, 1.0535, 0.939, 0.9604, 0.9167, 0.8787, 0.8951, 0.8074, 0.8744, 0.7453, 0.8547, 0.6911, 0.8361, 0.6439, 0.8187, 0.6027,
	    0.8025, 0.5666, 0.7873, 0.5348, 0.7732, 0.5068, 0.7601, 0.482, 0.7479, 0.4599, 0.7366, 0.4402, 0.726, 0.4225, 0.7162, 0.4065, 0.707, 0.3921,
	    0.6984, 0.3789, 0.6903, 0.367, 0.6828, 0.356, 0.6757, 0.3459, 0.669, 0.3366, 0.6627, 0.3281, 0.6567, 0.3201, 0.6511, 0.3127, 0.6458, 0.3058,
	    0.6408, 0.2994, 0.636, 0.2933, 0.6314, 0.2876, 0.6271, 0.2823 };

	/**
	 * Each row table has 17 five-column rows whose fourth column runs from -8 to 8 in steps of 1;
	 * the find methods below match on that column only.
	 */
	private static double[][] firstRows = {
	    { .4507, .2167, .9373, -8, 0.20 },
	    { .4774, .2378, .9584, -7, 0.22 },
	    { .5057, .2606, .9812, -6, 0.26 },
	    { .5356, .2853, 1.0058, -5, 0.28 },
	    { .5674, .3118, 1.0324, -4, 0.31 },
	    { .6010, .3404, 1.0610, -3, 0.35 },
	    { .6366, .3712, 1.0918, -2, 0.40 },
	    { .6743, .4043, 1.1248, -1, 0.45 },
	    { .7143, .4397, 1.1603, 0, 0.51 },
	    { .7566, .4777, 1.1983, 1, 0.57 },
	    { .8014, .5184, 1.2390, 2, 0.65 },
	    { .8489, .5619, 1.2825, 3, 0.75 },
	    { .8992, .6084, 1.3290, 4, 0.96 },
	    { .9525, .6581, 1.3787, 5, 0.96 },
	    { 1.0090, .7111, 1.4317, 6, 1.08 },
	    { 1.0687, .7675, 1.4881, 7, 1.21 },
	    { 1.1321, .8277, 1.5483, 8, 1.35 }
	};
	private static double[][] secondRows = {
	    { .5258, .2326, 1.1886, -8, 0.20 },
	    { .5570, .2560, 1.2119, -7, 0.22 },
	    { .5900, .2813, 1.2373, -6, 0.26 },
	    { .6249, .3088, 1.2648, -5, 0.28 },
	    { .6619, .3385, 1.2945, -4, 0.31 },
	    { .7012, .3706, 1.3266, -3, 0.35 },
	    { .7427, .4052, 1.3612, -2, 0.40 },
	    { .7867, .4425, 1.3986, -1, 0.45 },
	    { .8333, .4827, 1.4387, 0, 0.51 },
	    { .8827, .5258, 1.4818, 1, 0.57 },
	    { .9350, .5721, 1.5281, 2, 0.65 },
	    { .9904, .6217, 1.5778, 3, 0.75 },
	    { 1.0491, .6749, 1.6309, 4, 0.96 },
	    { 1.1113, .7317, 1.6877, 5, 0.96 },
	    { 1.1771, .7925, 1.7485, 6, 1.08 },
	    { 1.2469, .8573, 1.8134, 7, 1.21 },
	    { 1.3207, .9266, 1.8826, 8, 1.35 }
	};
	private static double[][] thirdRows = {
	    { 0.6310, 0.2600, 1.5312, -8, 0.20 },
	    { 0.6683, 0.2867, 1.5579, -7, 0.22 },
	    { 0.7079, 0.3158, 1.5870, -6, 0.26 },
	    { 0.7499, 0.3474, 1.6186, -5, 0.28 },
	    { 0.7943, 0.3817, 1.6528, -4, 0.31 },
	    { 0.8414, 0.4189, 1.6900, -3, 0.35 },
	    { 0.8913, 0.4591, 1.7302, -2, 0.40 },
	    { 0.9441, 0.5025, 1.7736, -1, 0.45 },
	    { 1.0000, 0.5493, 1.8204, 0, 0.51 },
	    { 1.0593, 0.5997, 1.8709, 1, 0.57 },
	    { 1.1220, 0.6540, 1.9251, 2, 0.65 },
	    { 1.1885, 0.7122, 1.9833, 3, 0.75 },
	    { 1.2589, 0.7747, 2.0458, 4, 0.96 },
	    { 1.3335, 0.8417, 2.1128, 5, 0.96 },
	    { 1.4125, 0.9134, 2.1845, 6, 1.08 },
	    { 1.4962, 0.9901, 2.2612, 7, 1.21 },
	    { 1.5849, 1.0720, 2.3431, 8, 1.35 },
	};

	/**
	 * Returns 0 for beta outside [0.2, 0.69] for any T, a table interpolation for T in [3, 15],
	 * and a power law in T and beta otherwise.
	 */
	public static double interpolateValue(double T, double beta) {
		double rt;

		if (beta < 0.2 || beta > 0.69)
			rt = 0;
		else if (T >= 3 && T <= 15) {

			// get data in the table
			int nbeta;
			int indextj;
			double indexi;
			// Example: beta = 0.375 gives beta*100 = 37.5, so nbeta = 37, indextj = 17 and the
			// weight indexi = 0.5, which blends entries 17 and 18.
			nbeta = (int) (beta * 100);
			indextj = (int) (beta * 100 - 20);
			// fractional part of beta * 100, used as interpolation weight
			indexi = beta * 100 - nbeta;

			double lowk = 0, highk = 0;

			// For T in [3, 7) the blend runs from coarseValues at T = 3 to coarseRates as T
			// approaches 7.
			if (T >= 3 && T < 7) {
				int lenvalk = coarseValues.length;
				double tt = (T - 3) / 4;
				if (indextj == lenvalk) {
					lowk = coarseValues[indextj];
					highk = coarseRates[indextj];
				}
				else {
					lowk = (1 - indexi) * coarseValues[indextj] + indexi * coarseValues[indextj + 1];
					highk = (1 - indexi) * coarseRates[indextj] + indexi * coarseRates[indextj + 1];
				}
				// Example: T = 5 and beta = 0.375 give lowk = (1.4035 + 1.3205)/2 = 1.362, highk =
				// (1.6392 + 1.5484)/2 = 1.5938 and tt = 0.5, so rt = 1.4779.
				rt = (1 - tt) * lowk + tt * highk;
			}
			else {
				// tt is 0 at T = 7 and 1 at T = 15; at T = 7 this branch yields pure coarseRates,
				// the same limit the branch above reaches, so the result is continuous there.
				double tt = (T - 7) / 8;

				if (indextj == coarseValues.length) {
					lowk = coarseRates[indextj];
					highk = coarseLimits[indextj];
				}
				else {
					lowk = (1 - indexi) * coarseRates[indextj] + indexi * coarseRates[indextj + 1];
					highk = (1 - indexi) * coarseLimits[indextj] + indexi * coarseLimits[indextj + 1];
				}
				rt = (1 - tt) * lowk + tt * highk; // interpolate between the two tables over T
			}
		}
		else {
			// Reached for T below 3 or above 15 with beta in range; Math.pow returns NaN for a
			// negative T with these fractional exponents.
			rt = 0.164464 * Math.pow(T, 0.086743) * Math.pow(beta, -2.11141);
		}
		return rt;
	}

	/**
	 * Returns null when beta is outside [0.25, 0.69], for any T, so callers must check for null.
	 * Otherwise the result is Pair(rk, rj), from the mid tables for T in [3, 15] and from
	 * fitted formulas otherwise.
	 */
	public static Pair<Double, Double> computeStatePair(double T, double beta) {

		double rk, rj;
		Pair<Double, Double> pair = null;

		if (beta < 0.25 || beta > 0.69)
			return pair;

		if (T >= 3 && T <= 15) {

			// get data in the table
			int indextj = (int) (beta * 100 - 25) * 2;
			// Example: beta = 0.375 gives indextj = (int)(12.5) * 2 = 24 and indexi = 0.5, so
			// slots 24 to 27 are blended; the stride of 2 keeps each interleaved series apart.
			double indexi = beta * 100 - (int) (beta * 100);
			// determine which table to use
			double lowX = 0, highX = 0, lowY = 0, highY = 0;

			// Between T = 3 and 7 the blend goes from midValues to midRates; from 7 to 15 it goes
			// from midRates to highRates, so both branches meet at midRates when T = 7.
			if (T >= 3 && T < 7) {
				double tt = (T - 3) / 4;
				if (indextj == midValues.length) {
					highX = midValues[indextj + 1];
					highY = midRates[indextj + 1];
					lowX = midValues[indextj];
					lowY = midRates[indextj];
				}
				else {
					highX = (1 - indexi) * midValues[indextj + 1] + indexi * midValues[indextj + 3];
					highY = (1 - indexi) * midRates[indextj + 1] + indexi * midRates[indextj + 3];
					lowX = (1 - indexi) * midValues[indextj] + indexi * midValues[indextj + 2];
					lowY = (1 - indexi) * midRates[indextj] + indexi * midRates[indextj + 2];
				}
				// Example: T = 5, beta = 0.375 give highX = 1.32885, highY = 1.4387, lowX =
				// 1.10835 and lowY = 1.05825, so rk = 1.383775 and rj = 1.0833.
				rk = (1 - tt) * highX + (tt) * highY;
				rj = (1 - tt) * lowX + (tt) * lowY;
			}
			else {
				double tt = (T - 7) / 8;
				if (indextj == midValues.length) {
					highX = midRates[indextj + 1];
					highY = highRates[indextj + 1];
					lowX = midRates[indextj];
					lowY = highRates[indextj];
				}
				else {
					highX = (1 - indexi) * midRates[indextj + 1] + indexi * midRates[indextj + 3];
					highY = (1 - indexi) * highRates[indextj + 1] + indexi * highRates[indextj + 3];
					lowX = (1 - indexi) * midRates[indextj] + indexi * midRates[indextj + 2];
					lowY = (1 - indexi) * highRates[indextj] + indexi * highRates[indextj + 2];
				}
				rk = (1 - tt) * highX + (tt) * highY;
				rj = (1 - tt) * lowX + (tt) * lowY;
			}

			pair = new Pair<>(rk, rj);
		}
		else {
			// alternative method
			double k1 = -0.721908 - 0.33118 * T;
			// ua is 11.635513 divided by two logistic-style factors, one falling with T and one
			// with beta, so it stays between 0 and 11.635513.
			double k2 = -1.947565 + 10.191856 * beta;
			double ua = 11.635513 / ((Math.exp(k1) + 1) * (Math.exp(k2) + 1));
			double uv;

			// uv switches at beta = 0.45 between two quadratic fits in T and beta; the pair
			// returned here is (ua, uv) instead of table values.
			if (beta < 0.45) {
				uv = 0.0081 * T - 0.32685 + 8.603161 * beta + 0.000469 * T * T - 12.516996 * beta * beta
				    - 0.057398 * T * beta;
			}
			else {
				uv = 2.745995 - 0.037082 * T - 5.333066 * beta + 0.000478 * T * T + 3.25782 * beta * beta
				    + 0.045604 * T * beta;
			}
			pair = new Pair<>(ua, uv);
		}
		return pair;

	}

	/**
	 * Like computeStatePair, but for beta in [0.1, 0.55] and using the fine tables; returns null
	 * outside that beta range, so callers must check for null.
	 */
	public static Pair<Double, Double> computeStatePairLow(double T, double beta) {

		double ri, rj, rk;
		Pair<Double, Double> pair = null;

		// take care of frontier cases:
		if (beta < 0.1 || beta > 0.55) {
			// The beta check comes before the T check, so out-of-range beta yields null even when
			// T is outside [3, 15].
			return pair;
		}

		if (T >= 3 && T <= 15) {

			// get data in the table
			int indextj = (int) (beta * 100 - 10) * 2;
			// Example: beta = 0.125 gives indextj = (int)(2.5) * 2 = 4 and indexi = 0.5, so slots
			// 4 to 7 are blended.
			double indexi = beta * 100 - (int) (beta * 100);
			// select appropriate table

			double lowX = 0, highX = 0, lowY = 0, highY = 0;

			// In this method the lowX/lowY terms use odd slots and become rk, and the highX/highY
			// terms use even slots and become rj, the reverse of the names in computeStatePair.
			if (T >= 3 && T < 7) {
				double ttt = (T - 3) / 4;

				if (indextj == fineLimits.length) {
					lowX = fineValues[indextj + 1];
					highX = fineValues[indextj];
					lowY = fineRates[indextj + 1];
					highY = fineRates[indextj];
				}
				else {
					lowX = (1 - indexi) * fineValues[indextj + 1] + indexi * fineValues[indextj + 3];
					highX = (1 - indexi) * fineValues[indextj] + indexi * fineValues[indextj + 2];
					lowY = (1 - indexi) * fineRates[indextj + 1] + indexi * fineRates[indextj + 3];
					highY = (1 - indexi) * fineRates[indextj] + indexi * fineRates[indextj + 2];
				}

				// Example: T = 5, beta = 0.125 give lowX = 19.75715, lowY = 21.72725, highX =
				// 3.47105 and highY = 3.08365, so rk = 20.7422 and rj = 3.27735.
				rk = (1 - ttt) * lowX + ttt * lowY;
				rj = (1 - ttt) * highX + ttt * highY;
			}
			else {
				// fineRates serves as the T = 7 end of both branches, keeping the result
				// continuous across that boundary.
				double ttt = (T - 7) / 8;

				if (indextj == fineLimits.length) {
					lowX = fineRates[indextj + 1];
					highX = fineRates[indextj];
					lowY = fineLimits[indextj + 1];
					highY = fineLimits[indextj];
				}
				else {
					lowX = (1 - indexi) * fineRates[indextj + 1] + indexi * fineRates[indextj + 3];
					highX = (1 - indexi) * fineRates[indextj] + indexi * fineRates[indextj + 2];
					lowY = (1 - indexi) * fineLimits[indextj + 1] + indexi * fineLimits[indextj + 3];
					highY = (1 - indexi) * fineLimits[indextj] + indexi * fineLimits[indextj + 2];
				}
				// interpolate between the two tables over T
				rk = (1 - ttt) * lowX + ttt * lowY;
				rj = (1 - ttt) * highX + ttt * highY;
			}

			// ri is only a copy of rk; the pair's first element is the odd-slot series.
			ri = rk;
			pair = new Pair<>(ri, rj);
		}
		else {
			// alternative method
			double ua = 0.175029 * Math.pow(T, 0.077621) * Math.pow(beta, -2.222377);
			// Both outputs are power laws: ua grows slowly with T and falls roughly with the
			// square of beta, and uv falls with both.
			double uv = 0.50447 * Math.pow(T, -0.094661) * Math.pow(beta, -0.970299);
			pair = new Pair<>(ua, uv);
		}

		return pair;

	}

	/**
	 * Linear scan comparing column 3 with ==, so only exact whole numbers from -8 to 8 match; any
	 * other value, such as 2.5 or 9, returns null. The stored row array itself is returned, so
	 * writing into it changes the table for every later caller.
	 */
	public static double[] findThirdRow(double pipeSizePercentile) {
		for (double[] nextRow : thirdRows)
			if (nextRow[3] == pipeSizePercentile)
				return nextRow;
		return null;
	}

	/**
	 * Same lookup as findThirdRow, over secondRows.
	 */
	public static double[] findSecondRow(double pipeSizePercentile) {
		for (double[] nextRow : secondRows)
			if (nextRow[3] == pipeSizePercentile)
				return nextRow;
		return null;
	}

	/**
	 * Same lookup as findThirdRow, over firstRows.
	 */
	public static double[] findFirstRow(double pipeSizePercentile) {
		for (double[] nextRow : firstRows)
			if (nextRow[3] == pipeSizePercentile)
				return nextRow;
		return null;
	}
}
