/*
 * Holds a tag's code string and int type read from a map, exposed as a StoryCategory whose
 * getCategoryName returns code.
 */
package app.story.net;

import com.ralderia.classes.util.MapGettersKt;

import java.util.Map;

import app.story.model2.StoryCategory;
import kotlin.jvm.internal.Intrinsics;

public final class StoryTagNet implements StoryCategory {
	private final String code;
	private final int type;
	
	@Override
	public String getCategoryName() {
		return code;
	}
	
	@Override
	public int getType() {
		return type;
	}
	
	public StoryTagNet(String code, int type) {
		this.code = code;
		this.type = type;
	}
	
	public StoryTagNet(Map<String, ? extends Object> map) {
		this(MapGettersKt.getStringOrDefault(map, "code", null, 2, null), MapGettersKt.getIntOrDefault(map, "type", 0, 2, null));
	}
	
	/**
	 * code is compared with Intrinsics.areEqual, so two null codes match, and type with !=.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof StoryTagNet)) {
			return false;
		} else {
			StoryTagNet that = (StoryTagNet) other;
			if (!Intrinsics.areEqual(this.getCategoryName(), that.getCategoryName())) {
				return false;
			} else if (this.getType() != that.getType()) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	@Override
	public int hashCode() {
		// For example a code hashing to 97 and type 2 give 97*31+2 = 3009; the code must be
		// non-null here.
		return this.getCategoryName().hashCode() * 31 + this.getType();
	}
	
	@Override
	public String toString() {
		return "StoryTagNet(code=" + this.getCategoryName() + ", type=" + this.getType() + ")";
	}
}
