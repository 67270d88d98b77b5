/*
 * Bundles layout settings: a chamber count, a BoxSizes value, the mounted elements as a list of
 * element lists, and three lists of cover flags. The constructor null-checks every reference
 * argument and keeps the lists as they were passed. Equality, hashing and the text form cover all
 * six fields in declaration order. No rule ties the count to the list lengths, so any int,
 * including zero or a negative number, is stored as given.
 */
package app.chamber.layout;

import app.chamber.layout.elements.Element;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PrineVioAttrs {
    private final int chambers;
    private final BoxSizes sizes;
    private final List<List<Element>> mounts;
    private final List<Boolean> covers;
    private final List<Boolean> upCovers;
    private final List<Boolean> downCovers;

    public PrineVioAttrs(int chambers, BoxSizes sizes, List<? extends List<? extends Element>> mounts, List<Boolean> covers, List<Boolean> upCovers, List<Boolean> downCovers) {
        Intrinsics.checkNotNullParameter(sizes, "sizes");
        Intrinsics.checkNotNullParameter(mounts, "mounts");
        Intrinsics.checkNotNullParameter(covers, "covers");
        Intrinsics.checkNotNullParameter(upCovers, "upCovers");
        Intrinsics.checkNotNullParameter(downCovers, "downCovers");
        this.chambers = chambers;
        this.sizes = sizes;
        // The double cast through a raw List only changes the nested wildcard types so that
        // getMounts returns List<List<Element>>; the outer and inner lists stay the caller's
        // objects.
        this.mounts = (List<List<Element>>)(List)mounts;
        this.covers = covers;
        this.upCovers = upCovers;
        this.downCovers = downCovers;
    }

    public final int getChambers() {
        return this.chambers;
    }

    public final BoxSizes getSizes() {
        return this.sizes;
    }

    public final List<List<Element>> getMounts() {
        return this.mounts;
    }

    public final List<Boolean> getCovers() {
        return this.covers;
    }

    public final List<Boolean> getUpCovers() {
        return this.upCovers;
    }

    public final List<Boolean> getDownCovers() {
        return this.downCovers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrineVioAttrs)) {
            return false;
        }
        PrineVioAttrs other = (PrineVioAttrs) o;
        // The count is a primitive int and is compared directly; BoxSizes and the lists go through
        // Intrinsics.areEqual, which relies on their own equals.
        if (chambers != other.chambers) {
            return false;
        }
        if (!Intrinsics.areEqual(sizes, other.sizes)) {
            return false;
        }
        if (!Intrinsics.areEqual(mounts, other.mounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(covers, other.covers)) {
            return false;
        }
        if (!Intrinsics.areEqual(upCovers, other.upCovers)) {
            return false;
        }
        if (!Intrinsics.areEqual(downCovers, other.downCovers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from the chamber count itself, then for each later field is multiplied
        // by 31 and that field's hash is added. With chambers 2, the first step gives 62 plus the
        // hash of sizes.
        return ((((chambers * 31 + sizes.hashCode()) * 31 + mounts.hashCode()) * 31 + covers.hashCode()) * 31
                + upCovers.hashCode()) * 31 + downCovers.hashCode();
    }

    @Override
    public String toString() {
        return "PrineVioAttrs(chambers=" + chambers + ", sizes=" + sizes + ", mounts=" + mounts + ", covers=" + covers
                + ", upCovers=" + upCovers + ", downCovers=" + downCovers + ")";
    }
}
