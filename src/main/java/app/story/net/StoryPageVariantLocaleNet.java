/*
 * Holds a loc and a title read from a map and exposes them as a StoryLabel, where getText returns
 * loc.
 */
package app.story.net;

import com.ralderia.classes.util.MapGettersKt;

import java.util.Map;

import app.story.model2.StoryLabel;
import kotlin.jvm.internal.Intrinsics;

public final class StoryPageVariantLocaleNet implements StoryLabel {
	private final String loc;
	private final String title;
	
	@Override
	public String getText() {
		return loc;
	}
	
	@Override
	public String getTitle() {
		return title;
	}
	
	public StoryPageVariantLocaleNet(String loc, String title) {
		this.loc = loc;
		this.title = title;
	}
	
	public StoryPageVariantLocaleNet(Map<String, ? extends Object> map) {
		// Reads the keys loc and title; these same two values drive equals, hashCode and toString.
		this(MapGettersKt.getStringOrDefault(map, "loc", null, 2, null), MapGettersKt.getStringOrDefault(map, "title", null, 2, null));
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof StoryPageVariantLocaleNet)) {
			return false;
		} else {
			StoryPageVariantLocaleNet that = (StoryPageVariantLocaleNet) other;
			if (!Intrinsics.areEqual(this.getText(), that.getText())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getTitle(), that.getTitle())) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	@Override
	public int hashCode() {
		// For example a loc hashing to 10 and a title hashing to 5 give 10*31+5 = 315; both
		// strings must be non-null for this call.
		return this.getText().hashCode() * 31 + this.getTitle().hashCode();
	}
	
	@Override
	public String toString() {
		return "StoryPageVariantLocaleNet(loc=" + this.getText() + ", title=" + this.getTitle() + ")";
	}
}
