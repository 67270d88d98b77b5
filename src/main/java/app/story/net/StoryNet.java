/*
 * Turns a story's map into an immutable Story by reading scalar keys directly and building child
 * objects for the locales, tags and pages lists through StoryLocaleNet, StoryTagNet and
 * StoryPageNet. Several Story getters return fields with other names: isLocked returns showTitle,
 * getMaxLevel userId, getRank ratePos, getProgress rateNeg, getCoverStyle important, getSize
 * displayType and getSectionCount defaultShowTime. equals, hashCode and toString read through
 * those getters, and toString labels each value with its map key.
 */
package app.story.net;

import com.ralderia.classes.util.MapGettersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.story.model2.Story;
import app.story.model2.StoryCategory;
import app.story.model2.StoryGroup;
import app.story.model2.StoryTag;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StoryNet implements Story {
	private final String id;
	private final int userId;
	private final String name;
	private final boolean showTitle;
	private final List<StoryTag> locales;
	private final int order;
	private final int important;
	private final int displayType;
	private final int defaultShowTime;
	private final int ratePos;
	private final int rateNeg;
	private final int state;
	private final List<StoryCategory> tags;
	private final List<StoryGroup> pages;
	
	@Override
	public List<StoryTag> listTags () {
		return locales;
	}
	
	@Override
	public boolean isLocked () {
		return showTitle;
	}
	
	@Override
	public int getRank () {
		return ratePos;
	}
	
	@Override
	public List<StoryGroup> listGroups () {
		return pages;
	}
	
	@Override
	public int getSectionCount () {
		return defaultShowTime;
	}
	
	@Override
	public int getCoverStyle () {
		return important;
	}
	
	@Override
	public int getMaxLevel () {
		return userId;
	}
	
	@Override
	public String getId () {
		return id;
	}
	
	@Override
	public String getName () {
		return name;
	}
	
	@Override
	public int getOrder () {
		return order;
	}
	
	@Override
	public int getState () {
		return state;
	}
	
	@Override
	public int getProgress () {
		return rateNeg;
	}
	
	@Override
	public List<StoryCategory> listCategories () {
		return tags;
	}
	
	@Override
	public int getSize () {
		return displayType;
	}
	
	public StoryNet (String id, int userId, String name, boolean showTitle, List<? extends StoryTag> locales, int order, int important, int displayType, int defaultShowTime, int ratePos, int rateNeg, int state, List<? extends StoryCategory> tags, List<? extends StoryGroup> pages) {
		this.id = id;
		this.userId = userId;
		this.name = name;
		this.showTitle = showTitle;
		// The raw List cast turns List<? extends StoryTag> into List<StoryTag> without copying, so
		// the caller's list is kept as is; tags and pages are stored the same way.
		this.locales = (List) locales;
		this.order = order;
		this.important = important;
		this.displayType = displayType;
		this.defaultShowTime = defaultShowTime;
		this.ratePos = ratePos;
		this.rateNeg = rateNeg;
		this.state = state;
		this.tags = (List) tags;
		this.pages = (List) pages;
	}
	
	/**
	 * Every argument is computed from the map before the delegating constructor sets any field:
	 * each scalar is read by key with the MapGettersKt getter for its type, and the three lists
	 * come from localesOf, tagsOf and pagesOf.
	 */
	public StoryNet (Map<String, ? extends Object> map) {
		this(MapGettersKt.getStringOrDefault(map, "id", null, 2, null), MapGettersKt.getIntOrDefault(map, "userId", 0, 2, null), MapGettersKt.getStringOrDefault(map, "name", null, 2, null), MapGettersKt.getBooleanOrDefault(map, "showTitle", false, 2, null), localesOf(map), MapGettersKt.getIntOrDefault(map, "order", 0, 2, null), MapGettersKt.getIntOrDefault(map, "important", 0, 2, null), MapGettersKt.getIntOrDefault(map, "displayType", 0, 2, null), MapGettersKt.getIntOrDefault(map, "defaultShowTime", 0, 2, null), MapGettersKt.getIntOrDefault(map, "ratePos", 0, 2, null), MapGettersKt.getIntOrDefault(map, "rateNeg", 0, 2, null), MapGettersKt.getIntOrDefault(map, "state", 0, 2, null), tagsOf(map), pagesOf(map));
	}
	
	/**
	 * Stops at the first differing field, checked in declaration order; ints and the boolean use
	 * !=, while strings and lists use Intrinsics.areEqual, which counts two nulls as equal, so
	 * list equality rests on the element classes' own equals.
	 */
	@Override
	public boolean equals (Object other) {
		if (this == other) return true;
		if (!(other instanceof StoryNet)) {
			return false;
		} else {
			StoryNet that = (StoryNet) other;
			if (!Intrinsics.areEqual(this.getId(), that.getId())) {
				return false;
			} else if (this.getMaxLevel() != that.getMaxLevel()) {
				return false;
			} else if (!Intrinsics.areEqual(this.getName(), that.getName())) {
				return false;
			} else if (this.isLocked() != that.isLocked()) {
				return false;
			} else if (!Intrinsics.areEqual(this.listTags(), that.listTags())) {
				return false;
			} else if (this.getOrder() != that.getOrder()) {
				return false;
			} else if (this.getCoverStyle() != that.getCoverStyle()) {
				return false;
			} else if (this.getSize() != that.getSize()) {
				return false;
			} else if (this.getSectionCount() != that.getSectionCount()) {
				return false;
			} else if (this.getRank() != that.getRank()) {
				return false;
			} else if (this.getProgress() != that.getProgress()) {
				return false;
			} else if (this.getState() != that.getState()) {
				return false;
			} else if (!Intrinsics.areEqual(this.listCategories(), that.listCategories())) {
				return false;
			} else if (!Intrinsics.areEqual(this.listGroups(), that.listGroups())) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	@Override
	public int hashCode() {
		// Folds the same fourteen values as equals, in the same order, with factor 31, so equal
		// stories hash alike; the boolean adds 1 or 0, ints add their own value and overflow
		// wraps. Every string and list must be non-null here because their hashCode is called
		// directly.
		return ((((((((((((this.getId().hashCode() * 31 + this.getMaxLevel()) * 31 + this.getName().hashCode()) * 31 + (this.isLocked() ? 1 : 0)) * 31 + this.listTags().hashCode()) * 31 + this.getOrder()) * 31 + this.getCoverStyle()) * 31 + this.getSize()) * 31 + this.getSectionCount()) * 31 + this.getRank()) * 31 + this.getProgress()) * 31 + this.getState()) * 31 + this.listCategories().hashCode()) * 31 + this.listGroups().hashCode();
	}
	
	@Override
	public String toString() {
		return "StoryNet(id=" + this.getId() + ", userId=" + this.getMaxLevel() + ", name=" + this.getName() + ", showTitle=" + this.isLocked() + ", locales=" + this.listTags() + ", order=" + this.getOrder() + ", important=" + this.getCoverStyle() + ", displayType=" + this.getSize() + ", defaultShowTime=" + this.getSectionCount() + ", ratePos=" + this.getRank() + ", rateNeg=" + this.getProgress() + ", state=" + this.getState() + ", tags=" + this.listCategories() + ", pages=" + this.listGroups() + ")";
	}
	
	// Builds a StoryLocaleNet for each map in the "locales" list.
	private static List<StoryLocaleNet> localesOf(Map<String, ? extends Object> map) {
		// Fetches the list of maps under the key, presizes the result with its size when it is a
		// Collection or with 10 otherwise, then converts each map in source order.
		Iterable iterable = MapGettersKt.getMapListOrDefault(map, "locales", null, 2, null);
		ArrayList<StoryLocaleNet> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		// Each element is cast to a raw Map by this loop, so an element of any other type fails
		// here with ClassCastException.
		for (Map item : (Iterable<Map>) iterable) {
			list.add(new StoryLocaleNet(item));
		}
		return list;
	}
	
	// Builds a StoryTagNet for each map in the "tags" list.
	private static List<StoryTagNet> tagsOf(Map<String, ? extends Object> map) {
		// Same steps as localesOf for the tags key; the resulting StoryTagNet list is what
		// listCategories returns.
		Iterable iterable = MapGettersKt.getMapListOrDefault(map, "tags", null, 2, null);
		ArrayList<StoryTagNet> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		for (Map item : (Iterable<Map>) iterable) {
			list.add(new StoryTagNet(item));
		}
		return list;
	}
	
	// Builds a StoryPageNet for each map in the "pages" list.
	private static List<StoryPageNet> pagesOf(Map<String, ? extends Object> map) {
		// Same steps for the pages key; each StoryPageNet in turn builds its own locales and
		// variants, so a story map nests several levels deep.
		Iterable iterable = MapGettersKt.getMapListOrDefault(map, "pages", null, 2, null);
		ArrayList<StoryPageNet> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		for (Map item : (Iterable<Map>) iterable) {
			list.add(new StoryPageNet(item));
		}
		return list;
	}
}
