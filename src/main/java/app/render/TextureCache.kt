/*
 * Caches textures built from asset images and from drawn font atlases, keyed by a name string; a
 * repeat request retains the shared holder and returns it. Each builder hands a Bitmap to the
 * holder's constructor and then recycles it. A font atlas draws the whole alphabet on one line,
 * centred in a power-of-two bitmap, and records each glyph's size and texture-coordinate span.
 * releaseTexture deletes the texture and drops its key.
 */
package app.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Rect
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.pow

class TextureCache(private val context: Context) {

    private val textures = mutableMapOf<String, TextureHolder>()

    fun loadTexture(name: String): TextureHolder {
        val key = "asset_$name"
        if (textures.containsKey(key)) {
            val cached = textures[key]!!
            cached.retain()
            return cached
        }
        
        val bitmap = context.assets.open(name).use { stream -> BitmapFactory.decodeStream(stream) }
        val holder = TextureHolder(key, bitmap, this)
        // The bitmap is recycled at once, so TextureHolder must take what it needs from it during
        // construction.
        bitmap.recycle()
        textures[key] = holder
        return holder
    }

    fun releaseTexture(texture: TextureHolder) {
        texture.deleteTexture()
        textures.remove(texture.key)
    }

    fun createFontTexture(size: Double, alphabet: String): BitmapFont {
        val key = "text_${alphabet}_$size"
        if (textures.containsKey(key)) {
            textures[key]!!.retain()
            // Only createFontTexture stores text_ keys, and it always stores a BitmapFont, so this
            // cast matches.
            return textures[key] as BitmapFont
        }

        val paint = Paint().apply {
            textSize = size.toFloat()
            isAntiAlias = true
            setARGB(255, 255, 255, 255)
        }

        val metrics = paint.fontMetrics
        val ascent = metrics.ascent.toDouble()
        val descent = metrics.descent.toDouble()

        val bounds = Rect()
        paint.getTextBounds(alphabet, 0, alphabet.length, bounds)
        
        // Allows four pixels per gap, with one more gap than there are characters; for example, a
        // bounds width of 300 for 10 characters gives 300 + 44 = 344.
        val textWidth = bounds.width() + (alphabet.length + 1) * 2 * 2
        
        // For example, 344 gives a log2 of about 8.43, which rounds up to 9, so the width is 512.
        val javaWidth = 2.0.pow(ceil(ln(textWidth.toDouble()) / ln(2.0))) // nearest higher 2**n
        val javaHeight = 2.0.pow(ceil(ln(bounds.height().toDouble()) / ln(2.0)))
        
        val bitmap = Bitmap.createBitmap(javaWidth.toInt(), javaHeight.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        bitmap.eraseColor(0)
        
        val interspace = 4
        var x = interspace / 2
        
        val clearPaint = Paint().apply {
            style = Paint.Style.FILL
            setARGB(0, 0, 0, 0)
        }
        canvas.drawRect(0f, 0f, javaWidth.toFloat(), javaHeight.toFloat(), clearPaint)
        
        val width = textWidth
        val height = bounds.height()
        // Centres the strip in the atlas; for example, a 512-wide atlas with 344 pixels of text
        // puts left at 84.
        val rect = android.graphics.RectF(
            (javaWidth.toFloat() - width) / 2,
            (javaHeight.toFloat() - height) / 2,
            0f, 0f
        )
        rect.right = rect.left + width
        rect.bottom = rect.top + height
        
        val xoffset = rect.left.toDouble() / javaWidth
        val yoffset = rect.top.toDouble() / javaHeight
        val yend = rect.bottom.toDouble() / javaHeight

        val alphabetInfo = mutableListOf<LetterInfo>()
        
        var i = 0
        while (i < alphabet.length) {
            val char = alphabet[i]
            val letterBounds = Rect()
            paint.getTextBounds(alphabet, i, i + 1, letterBounds)
            
            // bounds.top is the alphabet's top measured from the baseline and is usually negative,
            // so this baseline puts the highest pixel on rect.top.
            val textY = rect.top - bounds.top
            canvas.drawText(char.toString(), x + rect.left, textY, paint)
            
            alphabetInfo.add(
                LetterInfo(
                    char,
                    letterBounds.width().toFloat(),
                    letterBounds.height().toFloat(),
                    (x / javaWidth + xoffset).toFloat(),
                    ((letterBounds.right + x) / javaWidth + xoffset).toFloat(),
                    yoffset.toFloat(),
                    yend.toFloat()
                )
            )
            // x starts at 2 and moves past each glyph's right edge plus 4, which matches the gaps
            // counted in textWidth.
            x += letterBounds.right + interspace
            i++
        }
        
        val newTexture = BitmapFont(
            key, bitmap, this,
            bounds.height().toFloat(), size, ascent, descent, alphabetInfo
        )
        bitmap.recycle()
        textures[key] = newTexture
        return newTexture
    }

    fun clear() {
    }
}
