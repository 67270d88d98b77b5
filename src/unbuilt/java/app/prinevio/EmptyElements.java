package app.prinevio;

import app.chamber.layout.elements.Element;

import java.util.List;

import kotlin.c0.m;
import kotlin.h0.d.l;

/**
 * Supplies the initial element list for each section. The index argument is ignored, so every
 * section receives the result of m.e().
 */
final class EmptyElements extends l implements kotlin.h0.c.l<Integer, List<Element>> {
    public static final EmptyElements INSTANCE = new EmptyElements();

    EmptyElements() {
        super(1);
    }

    public final List<Element> create(int it) {
        return m.e();
    }

    @Override
    public List<Element> a(Integer num) {
        return create(num);
    }
}
