/*
 * Builds one page variant from a map as a StorySection, holding an int id, an int order, three
 * strings and a list of StoryPageVariantLocaleNet labels taken from the locales key. getBody
 * returns code and getCaption returns storyPageId; equals, hashCode and toString use those getters
 * while labelling output with the map keys.
 */
package app.story.net;

import com.ralderia.classes.util.MapGettersKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.story.model2.StoryLabel;
import app.story.model2.StorySection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StoryPageVariantNet implements StorySection {
	private final int id;
	private final String storyPageId;
	private final String code;
	private final String name;
	private final int order;
	private final List<StoryLabel> locales;
	
	@Override
	public List<StoryLabel> listLabels() {
		return locales;
	}
	
	@Override
	public String getBody() {
		return code;
	}
	
	@Override
	public String getCaption() {
		return storyPageId;
	}
	
	@Override
	public int getId() {
		return id;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public int getOrder() {
		return order;
	}
	
	public StoryPageVariantNet(int id, String storyPageId, String code, String name, int order, List<? extends StoryLabel> locales) {
		this.id = id;
		this.storyPageId = storyPageId;
		this.code = code;
		this.name = name;
		this.order = order;
		// The raw cast keeps the caller's list instead of copying it, so the labels list is shared
		// with whoever built it.
		this.locales = (List) locales;
	}
	
	public StoryPageVariantNet(Map<String, ? extends Object> map) {
		// id and order are read as ints, unlike the string ids of StoryNet and StoryPageNet;
		// localesOf runs before any field is set.
		this(MapGettersKt.getIntOrDefault(map, "id", 0, 2, null), MapGettersKt.getStringOrDefault(map, "storyPageId", null, 2, null), MapGettersKt.getStringOrDefault(map, "code", null, 2, null), MapGettersKt.getStringOrDefault(map, "name", null, 2, null), MapGettersKt.getIntOrDefault(map, "order", 0, 2, null), localesOf(map));
	}
	
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof StoryPageVariantNet)) {
			return false;
		} else {
			StoryPageVariantNet that = (StoryPageVariantNet) other;
			if (this.getId() != that.getId()) {
				return false;
			} else if (!Intrinsics.areEqual(this.getCaption(), that.getCaption())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getBody(), that.getBody())) {
				return false;
			} else if (!Intrinsics.areEqual(this.getName(), that.getName())) {
				return false;
			} else if (this.getOrder() != that.getOrder()) {
				return false;
			} else if (!Intrinsics.areEqual(this.listLabels(), that.listLabels())) {
				return false;
			} else {
				return true;
			}
		}
	}
	
	@Override
	public int hashCode() {
		// Starts from the int id itself rather than a hash, then adds caption, body, name, order
		// and labels with factor 31; for example id 1 with every other part 0 gives 31^5 =
		// 28629151.
		return ((((this.getId() * 31 + this.getCaption().hashCode()) * 31 + this.getBody().hashCode()) * 31 + this.getName().hashCode()) * 31 + this.getOrder()) * 31 + this.listLabels().hashCode();
	}
	
	@Override
	public String toString() {
		return "StoryPageVariantNet(id=" + this.getId() + ", storyPageId=" + this.getCaption() + ", code=" + this.getBody() + ", name=" + this.getName() + ", order=" + this.getOrder() + ", locales=" + this.listLabels() + ")";
	}
	
	// Builds a StoryPageVariantLocaleNet for each map in the "locales" list.
	private static List<StoryPageVariantLocaleNet> localesOf(Map<String, ? extends Object> map) {
		// Presizes from the list size, or 10 when it is not a Collection, and converts each map in
		// source order.
		Iterable iterable = MapGettersKt.getMapListOrDefault(map, "locales", null, 2, null);
		ArrayList<StoryPageVariantLocaleNet> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		for (Map item : (Iterable<Map>) iterable) {
			list.add(new StoryPageVariantLocaleNet(item));
		}
		return list;
	}
}
