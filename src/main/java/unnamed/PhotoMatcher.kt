package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.File

/**
 * Which photos look alike: each picture's difference hash (a 9x8 grey thumbnail, one bit per pair of neighbours)
 * compared by the number of differing bits. A photo joins the first cluster whose first photo is within [MAX_DISTANCE].
 */
object PhotoMatcher {
    const val MAX_DISTANCE = 10

    @JvmStatic
    fun match(context: Context, photos: List<Photo>): List<List<Photo>> {
        val clusters = ArrayList<Pair<Long, MutableList<Photo>>>()
        for (photo in photos) {
            val hash = hash(photo.path) ?: continue
            val cluster = clusters.firstOrNull { java.lang.Long.bitCount(it.first xor hash) <= MAX_DISTANCE }
            if (cluster != null) cluster.second.add(photo) else clusters.add(hash to mutableListOf(photo))
        }
        return clusters.map { it.second }
    }

    private fun hash(path: String): Long? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        decode(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val options = BitmapFactory.Options().apply {
            inSampleSize = maxOf(1, minOf(bounds.outWidth, bounds.outHeight) / 64)
        }
        val bitmap = decode(path, options) ?: return null
        val small = Bitmap.createScaledBitmap(bitmap, 9, 8, true)
        var hash = 0L
        for (y in 0 until 8) {
            for (x in 0 until 8) {
                hash = hash shl 1
                if (grey(small.getPixel(x, y)) > grey(small.getPixel(x + 1, y))) hash = hash or 1
            }
        }
        return hash
    }

    private fun decode(path: String, options: BitmapFactory.Options) =
        File(path).inputStream().buffered().use { BitmapFactory.decodeStream(it, null, options) }

    private fun grey(pixel: Int) = Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114
}
