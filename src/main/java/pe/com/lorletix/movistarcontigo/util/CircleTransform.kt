/*
 * Crops the largest centred square, then paints it through a bitmap shader as a circle onto a new
 * bitmap. The key "circle" lets Picasso cache the results apart from untransformed images.
 */
package pe.com.lorletix.movistarcontigo.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Picasso transformation: crops the image to a centred circle. */
class CircleTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        val config = source.config ?: Bitmap.Config.ARGB_8888
        // For example, a 300x200 image gives size 200, an x offset of 50 and a y offset of 0.
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        if (squared != source) source.recycle()
        val bitmap = Bitmap.createBitmap(size, size, config)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // r is half the side, so the circle touches all four edges of the square.
        val r = size / 2f
        Canvas(bitmap).drawCircle(r, r, r, paint)
        squared.recycle()
        return bitmap
    }

    override fun key(): String = "circle"
}
