/*
 * Holds one localized entry of a story, read from a map of string keys, and exposes it as a
 * StoryTag whose getKey returns the loc string and getValue the preview URL. equals, hashCode and
 * toString all cover the same three strings in the same order.
 */
package app.story.net;

import com.ralderia.classes.util.MapGettersKt;

import java.util.Map;

import app.story.model2.StoryTag;
import kotlin.jvm.internal.Intrinsics;

public final class StoryLocaleNet implements StoryTag {
	private final String loc;
	private final String title;
	private final String previewUrl;
	
	@Override
	public String getKey() {
		return loc;
	}
	
	@Override
	public String getValue() {
		return previewUrl;
	}
	
	@Override
	public String getTitle() {
		return title;
	}
	
	public StoryLocaleNet (String loc, String title, String previewURL) {
		this.loc = loc;
		this.title = title;
		this.previewUrl = previewURL;
	}
	
	/**
	 * Reads the keys loc, title and previewURL through MapGettersKt; the map key is spelled with a
	 * capital URL, unlike the field.
	 */
	public StoryLocaleNet (Map<String, ? extends Object> map) {
		this(MapGettersKt.getStringOrDefault(map, "loc", null, 2, null), MapGettersKt.getStringOrDefault(map, "title", null, 2, null), MapGettersKt.getStringOrDefault(map, "previewURL", null, 2, null));
	}
	
	@Override
	public boolean equals (Object other) {
		if (this == other) return true;
		if (!(other instanceof StoryLocaleNet)) {
			return false;
		} else {
			StoryLocaleNet that = (StoryLocaleNet) other;
			if (!Intrinsics.areEqual(this.getKey(), that.getKey())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getTitle(), that.getTitle())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getValue(), that.getValue())) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	@Override
	public int hashCode () {
		// Combines the three string hashes with factor 31 in the order equals checks them, so
		// equal entries hash alike; for example hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
		return (this.getKey().hashCode() * 31 + this.getTitle().hashCode()) * 31 + this.getValue().hashCode();
	}
	
	@Override
	public String toString () {
		return "StoryLocaleNet(loc=" + this.getKey() + ", title=" + this.getTitle() + ", previewURL=" + this.getValue() + ")";
	}
}
