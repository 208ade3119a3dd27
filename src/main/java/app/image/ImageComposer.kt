/*
 * Builds a shareable image from two bitmaps and writes it to the device gallery. scaleBitmap fits
 * each input into a 512-pixel box. composeWithCaption sets the two results side by side on a
 * 512-high canvas, with a large caption near the bottom and a small credit line near the top.
 * saveToGallery stores the result as a JPEG and returns its path.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageComposer {

    suspend fun composeWithCaption(bitmap1: Bitmap, bitmap2: Bitmap, caption: String?): Bitmap {
        // Example: 1024x768 becomes 512x384 and 600x800 becomes 384x512, giving an 896x512 canvas;
        // the shorter image leaves the canvas area beneath it undrawn.
        val bitmapA = scaleBitmap(bitmap1)
        val bitmapB = scaleBitmap(bitmap2)
        val c = Bitmap.createBitmap(bitmapA.width + bitmapB.width, 512, bitmapA.config!!)
        val canvas = Canvas(c)
        canvas.drawBitmap(bitmapA, 0f, 0f,null)
        canvas.drawBitmap(bitmapB, bitmapA.width.toFloat(),0f,null)
        val paint =Paint()
        paint.color = Color.WHITE
        paint.textSize  = 50f
        paint.isAntiAlias = true
        paint.isUnderlineText = true
        paint.setTypeface(Typeface.DEFAULT_BOLD)
        val captionText = caption.toString()
        val rect = Rect()
        paint.getTextBounds(captionText, 0, captionText.length, rect)
        // Integer centring: a 400-pixel-wide caption on an 896-pixel canvas starts at x 248, and y
        // puts the baseline one text height above the bottom edge.
        val x = (c.width - rect.width()) / 2
        val y = c.height - rect.height()
        canvas.drawText(captionText, x.toFloat(), y.toFloat(), paint)
        paint.textSize = 15f
        paint.typeface = Typeface.MONOSPACE
        paint.isUnderlineText = false
        val credits = "By SampleApp: " + "https://sampleapp.example"
        val creditsWidth = paint.measureText(credits)
        // The credit line uses the caption's bounds height as its baseline, so it sits near the
        // top edge and moves with the caption text.
        canvas.drawText(credits, (c.width - creditsWidth) / 2, rect.height().toFloat(), paint)
        return c
    }

    fun saveToGallery(finalImage: Bitmap): String? {
        val root = Environment.getExternalStorageDirectory().absolutePath + File.separator +
                Environment.DIRECTORY_DCIM + File.separator + "SampleApp"
        val myDir = File(root)
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        // The millisecond timestamp gives each save a new name unless two saves fall in the same
        // millisecond.
        val fname = "SampleApp_" + System.currentTimeMillis() + ".jpg"
        val file = File(myDir, fname)
        try {
            val out = FileOutputStream(file)
            try {
                finalImage.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.flush()
            } finally {
                out.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed write returns null instead of a path, and callers must handle that.
            return null
        }
        return file.absolutePath
    }

    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val ratio = bitmap.width.toFloat() / bitmap.height
        return Bitmap.createScaledBitmap(
            bitmap, if (ratio > 1) 512 else (512 * ratio).toInt(), if (ratio > 1) (512 / ratio).toInt() else 512,
            false
        )
    }
}
