/*
 * Wraps one localized page entry of seven strings, read from a map, behind StoryPageLocale, where
 * each getter returns the field of the same name. equals, hashCode and toString all walk the
 * fields in constructor order: videoUrl, loc, title, desc, imageUrl, actionBtn, actionLink.
 */
package app.story.net;

import com.ralderia.classes.util.MapGettersKt;

import java.util.Map;

import app.story.model2.StoryPageLocale;
import kotlin.jvm.internal.Intrinsics;

public final class StoryPageLocaleNet implements StoryPageLocale {
	private final String videoUrl;
	private final String loc;
	private final String title;
	private final String desc;
	private final String imageUrl;
	private final String actionBtn;
	private final String actionLink;
	
	@Override
	public String getLoc() {
		return this.loc;
	}
	
	@Override
	public String getActionBtn() {
		return this.actionBtn;
	}
	
	@Override
	public String getImageUrl() {
		return this.imageUrl;
	}
	
	@Override
	public String getActionLink() {
		return this.actionLink;
	}
	
	@Override
	public String getDesc() {
		return this.desc;
	}
	
	@Override
	public String getVideoUrl() {
		return this.videoUrl;
	}
	
	@Override
	public String getTitle() {
		return this.title;
	}
	
	/**
	 * The parameter order starts with videoURL rather than loc, so positional callers must follow
	 * this order and not the order of the getters.
	 */
	public StoryPageLocaleNet(String videoURL, String loc, String title, String desc, String imageURL, String actionBtn, String actionLink) {
		this.videoUrl = videoURL;
		this.loc = loc;
		this.title = title;
		this.desc = desc;
		this.imageUrl = imageURL;
		this.actionBtn = actionBtn;
		this.actionLink = actionLink;
	}
	
	public StoryPageLocaleNet(Map<String, ? extends Object> map) {
		// Reads each string by its map key; the two URL keys are spelled videoURL and imageURL
		// with a capital URL.
		this(MapGettersKt.getStringOrDefault(map, "videoURL", null, 2, null), MapGettersKt.getStringOrDefault(map, "loc", null, 2, null), MapGettersKt.getStringOrDefault(map, "title", null, 2, null), MapGettersKt.getStringOrDefault(map, "desc", null, 2, null), MapGettersKt.getStringOrDefault(map, "imageURL", null, 2, null), MapGettersKt.getStringOrDefault(map, "actionBtn", null, 2, null), MapGettersKt.getStringOrDefault(map, "actionLink", null, 2, null));
	}
	
	/**
	 * Stops at the first differing field; Intrinsics.areEqual lets two null strings count as
	 * equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof StoryPageLocaleNet)) {
			return false;
		} else {
			StoryPageLocaleNet that = (StoryPageLocaleNet) other;
			if (!Intrinsics.areEqual(this.getVideoUrl(), that.getVideoUrl())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getLoc(), that.getLoc())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getTitle(), that.getTitle())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getDesc(), that.getDesc())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getImageUrl(), that.getImageUrl())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getActionBtn(), that.getActionBtn())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getActionLink(), that.getActionLink())) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	@Override
	public int hashCode() {
		// Seven string hashes combined with factor 31 in the same order as equals; since hashCode
		// is called on each getter result, all seven strings must be non-null before an instance
		// is hashed, for example as an element of a StoryPageNet locales list.
		return (((((this.getVideoUrl().hashCode() * 31 + this.getLoc().hashCode()) * 31 + this.getTitle().hashCode()) * 31 + this.getDesc().hashCode()) * 31 + this.getImageUrl().hashCode()) * 31 + this.getActionBtn().hashCode()) * 31 + this.getActionLink().hashCode();
	}
	
	@Override
	public String toString() {
		// Labels each value with its map key, so the output can be matched against the source map.
		return "StoryPageLocaleNet(videoURL=" + this.getVideoUrl() + ", loc=" + this.getLoc() + ", title=" + this.getTitle() + ", desc=" + this.getDesc() + ", imageURL=" + this.getImageUrl() + ", actionBtn=" + this.getActionBtn() + ", actionLink=" + this.getActionLink() + ")";
	}
}
