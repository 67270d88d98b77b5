package app.prinevio;

import app.chamber.layout.elements.Element;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the initial element list for each section. The index argument is ignored, so every
 * section receives the result of CollectionsKt.emptyList().
 */
final class EmptyElements extends Lambda<List<Element>> implements kotlin.jvm.functions.Function1<Integer, List<Element>> {
    public static final EmptyElements INSTANCE = new EmptyElements();

    EmptyElements() {
        super(1);
    }

    public final List<Element> create(int it) {
        return CollectionsKt.emptyList();
    }

    @Override
    public List<Element> invoke(Integer num) {
        return create(num);
    }
}
