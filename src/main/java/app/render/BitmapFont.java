/*
 * Holds a font texture together with per-character metrics, and measures strings or single
 * characters by scaling the glyph sizes from font units to a requested size. The constructor
 * indexes the letter list by character, and both measuring methods read from that map.
 */
package app.render;

import android.graphics.Bitmap;

import app.geometry.Vector2D;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BitmapFont extends TextureHolder {
    private final Map<Character, LetterInfo> glyphs;
    private final float lineSpacing;
    private final double unitsPerEm;
    private final double ascent;
    private final double descent;
    private final List<LetterInfo> letters;

    public BitmapFont(final String key, final Bitmap bitmap, final TextureCache manager,
                      float lineSpacing, double unitsPerEm, double ascent, double descent,
                      List<LetterInfo> letters) {
        super(key, bitmap, manager);
        this.lineSpacing = lineSpacing;
        this.unitsPerEm = unitsPerEm;
        this.ascent = ascent;
        this.descent = descent;
        this.letters = letters;
        // LinkedHashMap keeps the order of the letter list; if two entries have the same
        // character, the later one replaces the earlier.
        this.glyphs = new LinkedHashMap<Character, LetterInfo>();
        for (LetterInfo entry : this.letters) {
            getGlyphs().put(entry.getCharacter(), entry);
        }
    }

    public final Map<Character, LetterInfo> getGlyphs() {
        return this.glyphs;
    }

    public final Vector2D measureText(String text, double size) {
        // Converts font units to output size; for example, size 32 with unitsPerEm 1000 gives
        // 0.032, so a glyph 500 units wide measures 16.
        double scale = size / unitsPerEm;
        double width = 0;
        double height = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            LetterInfo letter = getGlyphs().get(ch);
            // A character with no glyph adds nothing to the width instead of failing.
            width += (letter == null ? 0 : letter.getWidth()) * scale;
            letter = getGlyphs().get(ch);
            double ltHeight = (letter == null ? 0 : letter.getHeight());
            // Height is the tallest scaled glyph rather than a sum, and an empty string yields
            // width 0 and height 0.
            height = Math.max(height, ltHeight * scale);
        }
        return new Vector2D(width, height);
    }

    public final Vector2D measureChar(char ch, double size) {
        double scale = size / unitsPerEm;
        LetterInfo info = glyphs.get(ch);
        Vector2D size2 = info == null ? null : new Vector2D(info.getWidth() * scale, info.getHeight() * scale);
        // An unknown character returns a Vector2D from its no-argument constructor instead of
        // null.
        return size2 == null ? new Vector2D() : size2;
    }
}
