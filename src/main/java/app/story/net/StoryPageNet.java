/*
 * Converts one page map into a StoryGroup, building a StoryPageLocaleNet for each entry under
 * locales, a StoryPageVariantNet for each entry under variants, and a PollType from the int under
 * type through PollType.companion.fromValue. The StoryGroup getters expose fields under other
 * names: isEnabled returns showTitle, isVisible showDesc, getCode actionLink, getLabelText
 * storyId, getLevel showTime, getSlot chooseMin and getKind chooseMax. equals, hashCode and
 * toString go through those getters but label output with the map keys.
 */
package app.story.net;

import com.ralderia.classes.util.MapGettersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.speaker.types.PollType;
import app.story.model2.StoryGroup;
import app.story.model2.StoryPageLocale;
import app.story.model2.StorySection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StoryPageNet implements StoryGroup {
	private final String id;
	private final String storyId;
	private final String name;
	private final boolean showTitle;
	private final boolean showDesc;
	private final String actionLink;
	private final List<StoryPageLocale> locales;
	private final int order;
	private final int showTime;
	private final PollType type;
	private final int chooseMin;
	private final int chooseMax;
	private final List<StorySection> variants;
	
	@Override
	public List<StoryPageLocale> listItems () {
		return locales;
	}
	
	@Override
	public boolean isEnabled () {
		return showTitle;
	}
	
	@Override
	public String getCode () {
		return actionLink;
	}
	
	@Override
	public List<StorySection> listSections () {
		return variants;
	}
	
	@Override
	public int getKind () {
		return chooseMax;
	}
	
	@Override
	public int getSlot () {
		return chooseMin;
	}
	
	@Override
	public int getLevel () {
		return showTime;
	}
	
	@Override
	public String getLabelText () {
		return storyId;
	}
	
	@Override
	public boolean isVisible () {
		return showDesc;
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
	public PollType getType () {
		return type;
	}
	
	public StoryPageNet (String id, String storyId, String name, boolean showTitle, boolean showDesc, String actionLink, List<? extends StoryPageLocale> locales, int order, int showTime, PollType type, int chooseMin, int chooseMax, List<? extends StorySection> variants) {
		this.id = id;
		this.storyId = storyId;
		this.name = name;
		this.showTitle = showTitle;
		this.showDesc = showDesc;
		this.actionLink = actionLink;
		// The cast stores the caller's list itself rather than a copy; variants is kept the same
		// way.
		this.locales = (List) locales;
		this.order = order;
		this.showTime = showTime;
		this.type = type;
		this.chooseMin = chooseMin;
		this.chooseMax = chooseMax;
		this.variants = (List) variants;
	}
	
	/**
	 * Both child lists and every scalar are computed from the map before the delegating
	 * constructor runs; type is read as an int and handed to fromValue, so what an unknown number
	 * yields depends on fromValue.
	 */
	public StoryPageNet (Map<String, ? extends Object> map) {
		this(MapGettersKt.getStringOrDefault(map, "id", null, 2, null), MapGettersKt.getStringOrDefault(map, "storyId", null, 2, null), MapGettersKt.getStringOrDefault(map, "name", null, 2, null), MapGettersKt.getBooleanOrDefault(map, "showTitle", false, 2, null), MapGettersKt.getBooleanOrDefault(map, "showDesc", false, 2, null), MapGettersKt.getStringOrDefault(map, "actionLink", null, 2, null), localesOf(map), MapGettersKt.getIntOrDefault(map, "order", 0, 2, null), MapGettersKt.getIntOrDefault(map, "showTime", 0, 2, null), PollType.companion.fromValue(MapGettersKt.getIntOrDefault(map, "type", 0, 2, null)), MapGettersKt.getIntOrDefault(map, "chooseMin", 0, 2, null), MapGettersKt.getIntOrDefault(map, "chooseMax", 0, 2, null), variantsOf(map));
	}
	
	/**
	 * Thirteen checks in field order; type is compared by reference with !=, ints and booleans
	 * with !=, and strings and lists with Intrinsics.areEqual.
	 */
	@Override
	public boolean equals (Object other) {
		if (this == other) return true;
		if (!(other instanceof StoryPageNet)) {
			return false;
		} else {
			StoryPageNet that = (StoryPageNet) other;
			if (!Intrinsics.areEqual(this.getId(), that.getId())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getLabelText(), that.getLabelText())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getName(), that.getName())) {
				return false;
			} else if (this.isEnabled() != that.isEnabled()) {
				return false;
			} else if (this.isVisible() != that.isVisible()) {
				return false;
			} else if (!Intrinsics.areEqual(this.getCode(), that.getCode())) {
				return false;
			} else if (!Intrinsics.areEqual(this.listItems(), that.listItems())) {
				return false;
			} else if (this.getOrder() != that.getOrder()) {
				return false;
			} else if (this.getLevel() != that.getLevel()) {
				return false;
			} else if (this.getType() != that.getType()) {
				return false;
			} else if (this.getSlot() != that.getSlot()) {
				return false;
			} else if (this.getKind() != that.getKind()) {
				return false;
			} else if (!Intrinsics.areEqual(this.listSections(), that.listSections())) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	@Override
	public int hashCode() {
		// Folds the same thirteen values as equals with factor 31, booleans adding 1 or 0;
		// getType().hashCode() needs fromValue to have returned a non-null PollType, and every
		// string and list must be non-null.
		return (((((((((((this.getId().hashCode() * 31 + this.getLabelText().hashCode()) * 31 + this.getName().hashCode()) * 31 + (this.isEnabled() ? 1 : 0)) * 31 + (this.isVisible() ? 1 : 0)) * 31 + this.getCode().hashCode()) * 31 + this.listItems().hashCode()) * 31 + this.getOrder()) * 31 + this.getLevel()) * 31 + this.getType().hashCode()) * 31 + this.getSlot()) * 31 + this.getKind()) * 31 + this.listSections().hashCode();
	}
	
	@Override
	public String toString() {
		// Getter results are printed under their map keys, for example getSlot appears as
		// chooseMin and getKind as chooseMax.
		return "StoryPageNet(id=" + this.getId() + ", storyId=" + this.getLabelText() + ", name=" + this.getName() + ", showTitle=" + this.isEnabled() + ", showDesc=" + this.isVisible() + ", actionLink=" + this.getCode() + ", locales=" + this.listItems() + ", order=" + this.getOrder() + ", showTime=" + this.getLevel() + ", type=" + this.getType() + ", chooseMin=" + this.getSlot() + ", chooseMax=" + this.getKind() + ", variants=" + this.listSections() + ")";
	}
	
	// Builds a StoryPageLocaleNet for each map in the "locales" list.
	private static List<StoryPageLocaleNet> localesOf(Map<String, ? extends Object> map) {
		// Fetches the list of maps under locales, presizes the result from its size or 10 when it
		// is not a Collection, and keeps source order, so listItems follows the map's order.
		Iterable iterable = MapGettersKt.getMapListOrDefault(map, "locales", null, 2, null);
		ArrayList<StoryPageLocaleNet> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		for (Map item : (Iterable<Map>) iterable) {
			list.add(new StoryPageLocaleNet(item));
		}
		return list;
	}
	
	// Builds a StoryPageVariantNet for each map in the "variants" list.
	private static List<StoryPageVariantNet> variantsOf(Map<String, ? extends Object> map) {
		// Same steps for the variants key; each StoryPageVariantNet builds its own locale labels.
		Iterable iterable = MapGettersKt.getMapListOrDefault(map, "variants", null, 2, null);
		ArrayList<StoryPageVariantNet> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		for (Map item : (Iterable<Map>) iterable) {
			list.add(new StoryPageVariantNet(item));
		}
		return list;
	}
}
