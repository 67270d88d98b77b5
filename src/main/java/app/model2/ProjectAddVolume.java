/*
 * Immutable value for one extra volume entry of a project: id, project id, volume, count, title,
 * chamber and pass band. It can be built from plain arguments, from the mask form that zeroes
 * selected fields, or from a map, and toMap writes the same seven keys back out. equals, hashCode
 * and toString all cover every field.
 */
package app.model2;

import com.ralderia.classes.util.MapGettersKt;

import java.util.Map;
import java.util.Objects;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ProjectAddVolume {
	private final int id;
	private final int projectId;
	private final double volume;
	private final int count;
	private final String title;
	private final int chamber;
	private final int passBand;

	public ProjectAddVolume(int id, int projectId, double volume, int count, String title, int chamber, int passBand) {
		this.id = id;
		this.projectId = projectId;
		this.volume = volume;
		this.count = count;
		this.title = title;
		this.chamber = chamber;
		this.passBand = passBand;
	}

	/**
	 * Default-argument form the edit screen calls: bit 1 of mask leaves id 0, bit 2 projectId 0
	 * and bit 64 passBand 0. The marker is ignored.
	 */
	public ProjectAddVolume(int id, int projectId, double volume, int count, String title, int chamber, int passBand, int mask, Object marker) {
		// With mask 65, id 5 and passBand 2, bits 1 and 64 are set, so id and passBand become 0
		// while projectId is kept. A mask of 2 alone would zero only projectId.
		this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : projectId, volume, count, title, chamber, (mask & 64) != 0 ? 0 : passBand);
	}

	public ProjectAddVolume(Map<String, ? extends Object> map) {
		// Each getter receives its fallback as the third argument: 0 for the integers, 0.0 for
		// volume and an empty string for title.
		this(MapGettersKt.getInt(map, "id", 0),
				MapGettersKt.getInt(map, "projectId", 0),
				MapGettersKt.getDouble(map, "volume", 0.0),
				MapGettersKt.getInt(map, "count", 0),
				MapGettersKt.getString(map, "title", ""),
				MapGettersKt.getInt(map, "chamber", 0),
				MapGettersKt.getInt(map, "passBand", 0));
	}

	public int getChamber() {
		return chamber;
	}

	public int getCount() {
		return count;
	}

	public int getId() {
		return id;
	}

	public int getProjectId() {
		return projectId;
	}

	public String getTitle() {
		return title;
	}

	public double getVolume() {
		return volume;
	}

	/**
	 * Uses exactly the keys the map constructor reads, so its output can be passed back to that
	 * constructor. passBand has no getter and appears only here and in toString.
	 */
	public Map<String, Object> toMap() {
		return MapsKt.mapOf(TuplesKt.to("id", id),
				TuplesKt.to("projectId", projectId),
				TuplesKt.to("volume", volume),
				TuplesKt.to("count", count),
				TuplesKt.to("title", title),
				TuplesKt.to("chamber", chamber),
				TuplesKt.to("passBand", passBand));
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ProjectAddVolume)) {
			return false;
		}
		ProjectAddVolume other = (ProjectAddVolume) o;
		if (id != other.id) {
			return false;
		}
		if (projectId != other.projectId) {
			return false;
		}
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
		// how Double.hashCode behaves in hashCode.
		if (Double.compare(volume, other.volume) != 0) {
			return false;
		}
		if (count != other.count) {
			return false;
		}
		if (!Objects.equals(title, other.title)) {
			return false;
		}
		if (chamber != other.chamber) {
			return false;
		}
		return passBand == other.passBand;
	}

	@Override
	public int hashCode() {
		// Folds the fields in declaration order with multiplier 31; int overflow simply wraps
		// around.
		return (((((id * 31 + projectId) * 31 + Double.hashCode(volume)) * 31 + count) * 31 + title.hashCode()) * 31
				+ chamber) * 31 + passBand;
	}

	@Override
	public String toString() {
		return "ProjectAddVolume(id=" + id + ", projectId=" + projectId + ", volume=" + volume + ", count=" + count
				+ ", title=" + title + ", chamber=" + chamber + ", passBand=" + passBand + ")";
	}
}
