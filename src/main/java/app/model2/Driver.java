/*
 * Holds one driver record and its many numeric parameters. It is built either from a MapReader
 * over keyed data or from a DriverSpecExt, and it is Serializable so an instance can be passed as
 * a whole. Plain getters return the stored values as they were read, while each getter ending in
 * Display first passes its value through UnitConverter. During construction, ManufStatus and
 * BoxManufacturerMode turn integer codes into enum values. The nested BoxOut holds a second group
 * of box figures that only the map constructor can fill, and no method changes a field after
 * construction.
 */
package app.model2;

import api.client.BoxManufacturerMode;
import api.client.FileUtils;

import app.model.DriverSpecExt;
import app.units.UnitConverter;

import com.ralderia.app.R;
import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapReader;
import com.ralderia.classes.TextHelper;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Driver implements Serializable {
	private Long id;
	private String uuid;
	private String textId;
	private String name;
	private Long manufId;
	private String manufName;
	private String previewUrl;
	private int diam;
	private float fs;
	private float vas;
	private float qts;
	private float qms;
	private float qes;
	private float bl;
	private float cms;
	private float mms;
	private float rms;
	private float le;
	private float vd;
	private float sd;
	private float xMax;
	private float xMech;
	/**
	 * The map constructor reads this from the key "re" and the other constructor from
	 * voiceCoilResistance. It is returned by getRe, not by a getter named after the field.
	 */
	private float dcResistance;
	private int powerPeak;
	private int powerRms;
	private int coilsNum;
	private float coilRe;
	private float eff;
	private float spl;
	private float splv;
	private float sdv;
	private float avgSdv;
	private float totalDiam;
	private float cutOut;
	private float depth;
	private float magnetDiam;
	/**
	 * Never null, because both constructors go through ManufStatus.fromCode, which falls back to
	 * UnknownState for any code it does not hold.
	 */
	private ManufStatus manufStatus;
	private float vb0Man;
	private float vb1Man;
	private float fbMan;
	private BoxManufacturerMode boxMan;
	private float vb0Sbl;
	private float vb1Sbl;
	private float fbSbl;
	private float boxSbl;
	private Date dateAdd;
	private Date dateEdit;
	private Long userAdd;
	private Long userEdit;
	private Long userApprovedId;
	private boolean checked;
	private int userRating;
	private float rating;
	private boolean inFavor;
	/**
	 * Boxed Integer that only the map constructor assigns; a Driver built from a DriverSpecExt
	 * keeps it null.
	 */
	private Integer version;
	/**
	 * Null unless the source map carries a "boxOut" sub-map, and the DriverSpecExt constructor
	 * never sets it, so callers of getBoxOut must handle null.
	 */
	private BoxOut boxOut;

	/**
	 * Non-static inner class, so every BoxOut is bound to the Driver instance that created it. All
	 * twelve values are final and are read once from keys with the same names in the sub-map.
	 */
	public class BoxOut implements Serializable {

		public final float deviation;
		public final float vb0;
		public final float vb1;
		public final float fb0;
		public final float fb1;
		public final float f30;
		public final float f31;
		public final float vbu0;
		public final float vbu1;
		public final float fbu0;
		public final float fbu1;
		public final float portLen;

		public BoxOut(MapReader r) {
			deviation = r.getFloat("deviation");
			vb0 = r.getFloat("vb0");
			vb1 = r.getFloat("vb1");
			fb0 = r.getFloat("fb0");
			fb1 = r.getFloat("fb1");
			f30 = r.getFloat("f30");
			f31 = r.getFloat("f31");
			vbu0 = r.getFloat("vbu0");
			vbu1 = r.getFloat("vbu1");
			fbu0 = r.getFloat("fbu0");
			fbu1 = r.getFloat("fbu1");
			portLen = r.getFloat("portLen");
		}

		/**
		 * Multiplies squareIn by portLen, scales the product by 0.000001 and converts it with
		 * toEnglishVolume. For example, squareIn 50 and portLen 200 give 10000, which becomes 0.01
		 * before conversion.
		 */
		public float getPortVelocity(float squareIn) {
			return UnitConverter.toEnglishVolume(squareIn * portLen * 0.000001f);
		}

		/**
		 * This getter and the four below leave the stored values untouched and return converted
		 * results: a length for portLen and volumes for the vb figures.
		 */
		public float getPortLenDisplay() {
			return UnitConverter.toEnglishLength(portLen);
		}

		public float getVb0Display() {
			return UnitConverter.toEnglishVolume(vb0);
		}

		public float getVb1Display() {
			return UnitConverter.toEnglishVolume(vb1);
		}

		public float getVbu0Display() {
			return UnitConverter.toEnglishVolume(vbu0);
		}

		public float getVbu1Display() {
			return UnitConverter.toEnglishVolume(vbu1);
		}
	}

	/**
	 * Maps the integer manufacturer status code to a string resource and a color resource.
	 * UnknownState (-1) and Unknown (0) share the same label and color but keep distinct codes.
	 */
	public enum ManufStatus {
		UnknownState(-1, R.string.unknown, R.color.sbl_gray),
		Unknown(0, R.string.unknown, R.color.sbl_gray),
		Discontinued(1,  R.string.discontinued, R.color.sbl_red),
		Produced(2, R.string.produced, R.color.sbl_green);

		/**
		 * The static block below fills this map from each constant's code. Java creates the enum
		 * constants before this field is initialized, so values() is already complete here.
		 */
		private static Map<Integer, ManufStatus> codeMap = new HashMap<>(ManufStatus.values().length);

		static {
			for (ManufStatus kind : ManufStatus.values()) {
				codeMap.put(kind.getCode(), kind);
			}
		}

		/**
		 * Looks the code up in codeMap and falls back to UnknownState, so it never returns null.
		 * For example, 2 gives Produced, 0 gives Unknown, and an unlisted 7 gives UnknownState.
		 */
		public static ManufStatus fromCode(int code) {
			ManufStatus kind = codeMap.get(code);
			return kind != null ? kind : UnknownState;
		}

		private int code;
		private int labelRes;
		private int colorRes;

		ManufStatus(int code, int labelRes, int colorRes) {
			this.code = code;
			this.labelRes = labelRes;
			this.colorRes = colorRes;
		}

		public int getColorRes() {
			return colorRes;
		}

		public int getCode() {
			return code;
		}

		public int getLabelRes() {
			return labelRes;
		}
	}

	/**
	 * Reads every field by a fixed key. Several keys are spelled differently from the fields they
	 * fill, such as previewURL, powerRMS, avgSDV, re, and the lowercase vb0man, fbman, boxman and
	 * vb0sbl, so renaming a field must leave these strings as they are.
	 */
	public Driver(MapReader map) {
		id = map.getLong("id");
		uuid = map.getString("uuid");
		textId = map.getString("textId");
		name = map.getString("name");
		manufId = map.getLong("manufId");
		manufName = map.getString("manufName");
		previewUrl = map.getString("previewURL");
		diam = map.getInt("diam");
		fs = map.getFloat("fs");
		vas = map.getFloat("vas");
		qts = map.getFloat("qts");
		qms = map.getFloat("qms");
		qes = map.getFloat("qes");
		bl = map.getFloat("bl");
		cms = map.getFloat("cms");
		mms = map.getFloat("mms");
		rms = map.getFloat("rms");
		le = map.getFloat("le");
		vd = map.getFloat("vd");
		sd = map.getFloat("sd");
		xMax = map.getFloat("xMax");
		xMech = map.getFloat("xMech");
		dcResistance = map.getFloat("re");
		powerPeak = map.getInt("powerPeak");
		powerRms = map.getInt("powerRMS");
		coilsNum = map.getInt("coilsNum");
		coilRe = map.getFloat("coilRe");
		eff = map.getFloat("eff");
		spl = map.getFloat("spl");
		splv = map.getFloat("splv");
		sdv = map.getFloat("sdv");
		avgSdv = map.getFloat("avgSDV");
		totalDiam = map.getFloat("totalDiam");
		cutOut = map.getFloat("cutOut");
		depth = map.getFloat("depth");
		magnetDiam = map.getFloat("magnetDiam");
		manufStatus = ManufStatus.fromCode(map.getInt("manufStatus"));
		vb0Man = map.getFloat("vb0man");
		vb1Man = map.getFloat("vb1man");
		fbMan = map.getFloat("fbman");
		boxMan = BoxManufacturerMode.fromCode(map.getInt("boxman"));
		vb0Sbl = map.getFloat("vb0sbl");
		vb1Sbl = map.getFloat("vb1sbl");
		fbSbl = map.getFloat("fbsbl");
		boxSbl = map.getFloat("boxsbl");
		dateAdd = DateFormats.parseDate(map.getString("dateAdd"));
		dateEdit = DateFormats.parseDate(map.getString("dateEdit"));
		userAdd = map.getLong("userAdd");
		userEdit = map.getLong("userEdit");
		userApprovedId = map.getLong("userApprovedId");
		checked = map.getBoolean("checked");
		userRating = map.getInt("userRating");
		rating = map.getFloat("rating");
		inFavor = map.getBoolean("inFavor");
		version = map.getInt("version");
		// A BoxOut is built only when getMapReader returns a sub-reader; otherwise boxOut stays
		// null.
		MapReader boxOutReader = map.getMapReader("boxOut");
		if (boxOutReader != null) {
			boxOut = new BoxOut(boxOutReader);
		}
	}

	public float getLe() {
		return le;
	}

	public float getMagnetDiam() {
		return magnetDiam;
	}

	public Long getManufId() {
		return manufId;
	}

	public String getManufName() {
		return manufName;
	}

	public float getMms() {
		return mms;
	}

	public String getName() {
		return name;
	}

	public int getPowerPeak() {
		return powerPeak;
	}

	public int getPowerRms() {
		return powerRms;
	}

	public float getQes() {
		return qes;
	}

	public float getQms() {
		return qms;
	}

	public float getQts() {
		return qts;
	}

	public float getRe() {
		return dcResistance;
	}

	public float getRms() {
		return rms;
	}

	public float getSd() {
		return sd;
	}

	public float getSdv() {
		return sdv;
	}

	public float getSpl() {
		return spl;
	}

	public float getSplv() {
		return splv;
	}

	public float getTotalDiam() {
		return totalDiam;
	}

	public String getUuid() {
		return uuid;
	}

	public float getVas() {
		return vas;
	}

	public float getVd() {
		return vd;
	}

	public float getBoxSbl() {
		return boxSbl;
	}

	public float getFbMan() {
		return fbMan;
	}

	public float getFbSbl() {
		return fbSbl;
	}

	public float getRating() {
		return rating;
	}

	public float getVb0Man() {
		return vb0Man;
	}

	/**
	 * Display getters like this one convert on every call and never store the result, so the raw
	 * getters keep returning the original figures.
	 */
	public float getAvgSdvDisplay() {
		return UnitConverter.toEnglishVolume(avgSdv);
	}

	public float getVb0Sbl() {
		return vb0Sbl;
	}

	public float getCutOutDisplay() {
		return UnitConverter.toEnglishLength(cutOut);
	}

	public float getVb1Man() {
		return vb1Man;
	}

	public float getDepthDisplay() {
		return UnitConverter.toEnglishLength(depth);
	}

	public float getVb1Sbl() {
		return vb1Sbl;
	}

	public float getMmsDisplay() {
		return UnitConverter.toEnglishSmall(mms);
	}

	public BoxManufacturerMode getBoxMan() {
		return boxMan;
	}

	public float getMagnetDiamDisplay() {
		return UnitConverter.toEnglishLength(magnetDiam);
	}

	public ManufStatus getManufStatus() {
		return manufStatus;
	}

	public float getSdDisplay() {
		return UnitConverter.toEnglishWeight(sd);
	}

	public int getUserRating() {
		return userRating;
	}

	public float getSdvDisplay() {
		return UnitConverter.toEnglishVolume(sdv);
	}

	public BoxOut getBoxOut() {
		return boxOut;
	}

	public float getTotalDiamDisplay() {
		return UnitConverter.toEnglishLength(totalDiam);
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public float getVasDisplay() {
		return UnitConverter.toEnglishVolume(vas);
	}

	public float getXMax() {
		return xMax;
	}

	public float getVb0ManDisplay() {
		return UnitConverter.toEnglishVolume(vb0Man);
	}

	public float getXMech() {
		return xMech;
	}

	public float getVb1ManDisplay() {
		return UnitConverter.toEnglishVolume(vb1Man);
	}

	public boolean isChecked() {
		return checked;
	}

	public float getVdDisplay() {
		return UnitConverter.toEnglishVolume(vd);
	}

	public boolean isInFavor() {
		return inFavor;
	}

	public float getXMaxDisplay() {
		return UnitConverter.toEnglishLength(xMax);
	}

	public float getXMechDisplay() {
		return UnitConverter.toEnglishLength(xMech);
	}

	/**
	 * Builds a path under a previews folder for the file named by the last segment of previewUrl,
	 * optionally adding a size suffix. It does not fetch the file or check that it exists.
	 */
	public String buildPreviewPath(int width, int height) {
		// An empty previewUrl yields an empty string rather than a folder path.
		if (previewUrl.length() == 0) return "";
		String previewFile = TextHelper.lastPathSegment(previewUrl);
		// A zero width or a zero height selects the unsized file name; the size suffix is added
		// only when both are non-zero.
		if (width == 0 || height == 0) {
			return FileUtils.buildPath("previews", previewFile);
		} else {
			// Inserts "-width-height" before the extension. For example, a URL ending in abc.jpg
			// with width 200 and height 100 gives abc-200-100.jpg inside previews.
			return FileUtils.buildPath(
					"previews",
					TextHelper.stripExtension(previewFile) +
							"-" + width + "-" + height + "." + TextHelper.fileExtension(previewFile)
			);
		}

	}

	public float getAvgSdv() {
		return avgSdv;
	}

	// The names the speaker screen reads xMax, spl and the average sdv under.
	public float getXMax2() {
		return xMax;
	}

	public float getSpl2() {
		return spl;
	}

	public float getSdvAlternate() {
		return avgSdv;
	}

	public float getBl() {
		return bl;
	}

	public float getCms() {
		return cms;
	}

	public float getCoilRe() {
		return coilRe;
	}

	public int getCoilsNum() {
		return coilsNum;
	}

	public float getCutOut() {
		return cutOut;
	}

	public float getDepth() {
		return depth;
	}

	public int getDiam() {
		return diam;
	}

	public float getEff() {
		return eff;
	}

	public float getFs() {
		return fs;
	}

	public Long getId() {
		return id;
	}

	/**
	 * Fills each field from the matching DriverSpecExt field. Unlike the map constructor, it
	 * leaves version and boxOut null and fixes userRating at 0.
	 */
	public Driver(DriverSpecExt d) {
		id = d.driverId;
		uuid = d.uuid;
		textId = d.textId;
		name = d.name;
		manufId = d.manufacturerId;
		// A null extraText becomes an empty manufacturer name, so getManufName returns a non-null
		// string for drivers built this way.
		manufName = d.extraText != null ? d.extraText : "";
		previewUrl = d.previewUrl;
		diam = d.diameter;
		fs = d.resonanceFreq;
		vas = d.equivalentVolume;
		qts = d.totalQ;
		qms = d.mechanicalQ;
		qes = d.electricalQ;
		bl = d.forceFactor;
		cms = d.complianceMs;
		mms = d.movingMass;
		rms = d.rmsPowerWatts;
		le = d.voiceCoilInductance;
		vd = d.displacementVolume;
		sd = d.diaphragmArea;
		xMax = d.maxExcursion;
		xMech = d.mechanicalExcursion;
		dcResistance = d.voiceCoilResistance;
		powerPeak = d.powerPeak;
		powerRms = d.powerRmsRated;
		coilsNum = d.coilsCount;
		coilRe = d.coilResistance;
		eff = d.efficiency;
		spl = d.soundPressureLevel;
		splv = d.splPerVolt;
		sdv = d.surfaceDisplacement;
		avgSdv = d.avgSurfaceDisplacement;
		totalDiam = d.totalDiameter;
		cutOut = d.cutOutFreq;
		depth = d.depth;
		magnetDiam = d.magnetDiameter;
		manufStatus = ManufStatus.fromCode(d.manufacturerStatus);
		vb0Man = d.manualVolume0;
		vb1Man = d.manualVolume1;
		fbMan = d.manualTuningFreq;
		boxMan = BoxManufacturerMode.fromCode(d.manualBoxType);
		vb0Sbl = d.sblVolume0;
		vb1Sbl = d.sblVolume1;
		fbSbl = d.sblTuningFreq;
		boxSbl = d.sblBoxType;
		dateAdd = d.dateAdded;
		dateEdit = d.dateEdited;
		userAdd = d.userAdded;
		userEdit = d.userEdited;
		userApprovedId = d.approvedByUserId;
		// Only the exact value 1 counts as checked; 0, 2 or any other number gives false.
		checked = d.checked == 1;
		userRating = 0;
		rating = d.rating;
		// Marks a favorite when extraNumber is present and non-zero: null or 0 give false, and 3
		// gives true. The null test must come first because the comparison with 0 unboxes the
		// value.
		inFavor = (d.extraNumber != null && d.extraNumber != 0);
	}
}
