/*
 * Models one user review of a speaker, either started blank on the device or read from a
 * MapReader. Setters change the texts, rating, OwnLength, genres, box type and box figures.
 * populateMap writes just those values plus speakerId into a caller's map. Box volumes are stored
 * after toMetricVolume in the setters and converted with toEnglishVolume by the Converted getters.
 * OwnLength and BoxType map integer codes to label resources.
 */
package app.model2;

import api.client.DataRepository;
import api.client.UserSession;

import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.classes.DateFormats;
import com.ralderia.classes.MapReader;
import com.ralderia.classes.TextHelper;

import app.units.UnitConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SpeakerReview implements Serializable {
	private Long id;
	private String lang;
	private Long speakerId;
	private String pluses;
	private String minuses;
	private String total;
	private int rating;
	private OwnLength ownLength;
	private Set<String> genreTags;  // genre IDs
	private String userName;
	private Long userId;
	private int reviewPos;
	private int reviewNeg;
	private BoxType boxType;
	private float vb0;
	private float vb1;
	private float fb0;
	private float fb1;
	private Date dateAdd;
	private Date dateEdit;
	private boolean approved;
	private Long userApprovedId;

	/**
	 * Starts an unsaved review for the given speaker with id 0, empty texts, rating 0, no genres,
	 * OwnLength.No and BoxType.No. This lets populateMap produce a complete map before anything is
	 * set.
	 */
	public SpeakerReview(Long speakerId) {
		id = 0L;
		lang = "";
		this.speakerId = speakerId;
		pluses = "";
		minuses = "";
		total = "";
		rating = 0;
		ownLength = OwnLength.No;
		genreTags = new HashSet<>();
		userName = "";
		// Takes the user id from the current UserSession at construction; a later change of
		// session does not update it.
		userId = UserSession.getInstance().getUserId();
		reviewPos = 0;
		reviewNeg = 0;
		boxType = BoxType.No;
		vb0 = 0f;
		vb1 = 0f;
		fb0 = 0f;
		fb1 = 0f;
		dateAdd = new Date(System.currentTimeMillis());
		dateEdit = new Date(System.currentTimeMillis());
		approved = false;
		userApprovedId = id;
	}

	public SpeakerReview(MapReader map) {
		id = map.getLong("id");
		lang = map.getString("lang");
		speakerId = map.getLong("speakerId");
		pluses = map.getString("pluses");
		minuses = map.getString("minuses");
		total = map.getString("total");
		rating = map.getInt("rating");
		ownLength = OwnLength.fromCode(map.getInt("ownLength"));
		// Removes all spaces before splitting on commas, and the HashSet then drops duplicates and
		// order. For example, "a, b,a" becomes "a,b,a" and then the set {a, b}.
		ArrayList<String> genreTagsList = TextHelper.splitBy(map.getString("genreTags").replace(" ", ""), ",");
		genreTags = new HashSet<>(genreTagsList);
		userName = map.getString("userName");
		userId = map.getLong("userId");
		reviewPos = map.getInt("reviewPos");
		reviewNeg = map.getInt("reviewNeg");
		boxType = BoxType.fromCode(map.getInt("boxType"));
		vb0 = map.getFloat("vb0");
		vb1 = map.getFloat("vb1");
		fb0 = map.getFloat("fb0");
		fb1 = map.getFloat("fb1");
		dateAdd = DateFormats.parseDate(map.getString("dateAdd"));
		dateEdit = DateFormats.parseDate(map.getString("dateEdit"));
		approved = map.getBoolean("approved");
		userApprovedId = map.getLong("userApprovedId");
	}

	/**
	 * Each constant pairs the code used in maps with the string resource shown for it; -1 marks
	 * codes that fromCode does not recognize.
	 */
	public enum OwnLength {
		No(0, R.string.not_entered),
		LessMonth(1, R.string.less_month),
		LessHalfYear(2, R.string.less_half_year),
		AboutYear(3, R.string.year),
		TwoYearsAndMore(4, R.string.two_years),
		Unknown(-1, R.string.unknown);

		private static final Map<Integer, OwnLength> codeMap = new HashMap<>();

		static {
			for (OwnLength kind : values()) {
				codeMap.put(kind.getCode(), kind);
			}
		}

		/**
		 * Falls back to Unknown instead of null, so an unrecognized code such as 9 still yields a
		 * value whose getCode and getLabelRes work.
		 */
		public static OwnLength fromCode(int code) {
			OwnLength kind = codeMap.get(code);
			return kind != null ? kind : Unknown;
		}

		private final int code;
		private final int labelRes;

		OwnLength(int code, int labelRes) {
			this.code = code;
			this.labelRes = labelRes;
		}

		public int getCode() {
			return code;
		}

		public int getLabelRes() {
			return labelRes;
		}
	}

	public enum BoxType {
		No(0, R.string.not_entered),
		Closed(1, R.string.closed),
		Vented(2, R.string.vented),
		BandPass4(3, R.string.band_pass4),
		BandPass6(4, R.string.band_pass6),
		Unknown(-1, R.string.unknown);

		private static final Map<Integer, BoxType> codeMap = new HashMap<>();

		static {
			for (BoxType kind : values()) {
				codeMap.put(kind.getCode(), kind);
			}
		}

		/**
		 * Same fallback as OwnLength.fromCode: any code not listed, such as 7, gives Unknown.
		 */
		public static BoxType fromCode(int code) {
			BoxType kind = codeMap.get(code);
			return kind != null ? kind : Unknown;
		}

		private final int code;
		private final int labelRes;

		BoxType(int code, int labelRes) {
			this.code = code;
			this.labelRes = labelRes;
		}

		public int getCode() {
			return code;
		}

		public int getLabelRes() {
			return labelRes;
		}
	}

	public void setOwnLength(OwnLength ownLength) {
		this.ownLength = ownLength;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	/**
	 * Stores the given set itself, so later changes the caller makes to it also show up in
	 * getGenreNames and populateMap.
	 */
	public void setGenreTags(Set<String> genreTags) {
		this.genreTags = genreTags;
	}

	public void setMinuses(String minuses) {
		this.minuses = minuses;
	}

	public void setPluses(String pluses) {
		this.pluses = pluses;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	/**
	 * Puts only the user-settable fields plus speakerId, with ownLength and boxType as their
	 * integer codes. id, lang, dates, user fields and vote counts are not written, and other keys
	 * already in the map are left as they are.
	 */
	public void populateMap(Map<String, Object> map) {
		map.put("speakerId", speakerId);
		map.put("pluses", pluses);
		map.put("minuses", minuses);
		map.put("total", total);
		map.put("rating", rating);
		map.put("ownLength", ownLength.getCode());
		// HashSet order is unspecified, so the tags {x, y} may be joined as "x,y" or "y,x"; the
		// split in the map constructor reads either back to the same set.
		map.put("genreTags", TextHelper.joinStrings(new ArrayList<String>(genreTags), ","));
		map.put("boxType", boxType.getCode());
		map.put("vb0", vb0);
		map.put("vb1", vb1);
		map.put("fb0", fb0);
		map.put("fb1", fb1);
	}

	/**
	 * Resolves each tag through DataRepository's genresById and joins the readable names with ",
	 * ", skipping tags that have no entry. If none resolve, including when the set is empty, it
	 * returns the not_entered string.
	 */
	public String getGenreNames() {
		StringBuilder genres = new StringBuilder();
		for (String genreTag: genreTags) {
			NamedOption genre = (NamedOption) DataRepository.getInstance().getGenresById().get(genreTag);
			if (genre != null) {
				genres.append(genre.getReadableName()).append(", ");
			}
		}
		if (genres.length() > 0) {
			// strip the trailing ", " separator
			genres.delete(genres.length() - 2, genres.length());
			return genres.toString();
		}
		return App.getContext().getString(R.string.not_entered);
	}

	/**
	 * Converts the stored vb0 with toEnglishVolume on every call, while getVb0 returns the stored
	 * figure unchanged.
	 */
	public float getVb0Converted() {
		return UnitConverter.toEnglishVolume(vb0);
	}

	public float getVb1Converted() {
		return UnitConverter.toEnglishVolume(vb1);
	}

	/**
	 * The argument goes through toMetricVolume before it is stored, the opposite direction to
	 * getVb0Converted. Passing in a value taken from getVb0 would therefore convert it a second
	 * time.
	 */
	public void setVb0(float vb0) {
		this.vb0 = UnitConverter.toMetricVolume(vb0);
	}

	public void setVb1(float vb1) {
		this.vb1 = UnitConverter.toMetricVolume(vb1);
	}

	public float getFb0() {
		return fb0;
	}

	public float getFb1() {
		return fb1;
	}

	public float getVb0() {
		return vb0;
	}

	public float getVb1() {
		return vb1;
	}

	/**
	 * Unlike the volumes, fb0 and fb1 are stored exactly as given, with no unit conversion.
	 */
	public void setFb0(float fb0) {
		this.fb0 = fb0;
	}

	public void setFb1(float fb1) {
		this.fb1 = fb1;
	}

	public void setBoxType(BoxType boxType) {
		this.boxType = boxType;
	}

	public BoxType getBoxType() {
		return boxType;
	}

	public Long getId() {
		return id;
	}

	public OwnLength getOwnLength() {
		return ownLength;
	}

	public int getRating() {
		return rating;
	}

	public int getReviewNeg() {
		return reviewNeg;
	}

	public int getReviewPos() {
		return reviewPos;
	}

	/** Counts a vote the server took: a positive one as useful, any other as not useful. */
	public void addVote(int val) {
		if (val > 0) reviewPos++; else reviewNeg++;
	}

	public Long getSpeakerId() {
		return speakerId;
	}

	public Long getUserId() {
		return userId;
	}

	public Set<String> getGenreTags() {
		return genreTags;
	}

	public String getMinuses() {
		return minuses;
	}

	public String getPluses() {
		return pluses;
	}

	public String getTotal() {
		return total;
	}

	public String getUserName() {
		return userName;
	}
}
