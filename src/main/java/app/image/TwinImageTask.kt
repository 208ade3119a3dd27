/*
 * Runs as a coroutine body that downloads one image from a URL and reads a second from a content
 * URI. It joins the two with a caption through ImageComposer and saves the result to the gallery.
 * It then posts ShareImageRunnable, with the saved path and the ShareDialogState fields, on the
 * activity's UI thread. invoke is the entry point a coroutine builder calls, and it starts run
 * with the given continuation. Both images must load and the save must return a path; otherwise
 * run falls through to its catch block.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.browser.trusted.UiActionRunnable
import app.screens.ShareDialogState
import app.screens.ShareImageRunnable
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class TwinImageTask(
    private val url: String, private val context: Context,
    private val imageUri: Uri, private val caption: String,
    private val state: ShareDialogState,
    completion: Continuation<Any?>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** Runs the task as the coroutine that launch starts with this block. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        try{
            // Any exception while downloading or decoding becomes null here, and the trailing !!
            // turns that into a NullPointerException for the outer catch.
            val downloadedBitmap = try {
                val input = FirebasePerfUrlConnection.openStream(URL(url))
                // use closes the network stream once the drawable has decoded it.
                val downloadedDrawable = input.use { BitmapDrawable(null, it) }
                downloadedDrawable.bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }!!
            // Only IOException becomes null here; other failures while reading the URI go straight
            // to the outer catch.
            val contributedBitmap: Bitmap? = try {
                val contributedInputStream = context.contentResolver.openInputStream(imageUri)
                val contributedDrawable = contributedInputStream.use { BitmapDrawable(null, it) }
                contributedDrawable.bitmap
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            val c = ImageComposer.composeWithCaption(downloadedBitmap, contributedBitmap!!, caption)
            val path = ImageComposer.saveToGallery(c)
            // requireActivity throws when the fragment is detached, and that also lands in the
            // outer catch.
            state.fragment.requireActivity()
                .runOnUiThread(
                    ShareImageRunnable(
                        path!!,
                        state.entity,
                        state.percent,
                        state.context,
                        state.shareButton,
                        state.progressIndicator
                    )
                )
        }catch (e: Exception){
            // Any failure, including a null bitmap or a null saved path, ends here and posts
            // UiActionRunnable instead of the share step.
            // A fragment that has left its activity gets nothing.
            e.printStackTrace()
            (state.fragment.activity ?: return)
                .runOnUiThread(
                    UiActionRunnable(
                        state.fragment,
                        state.context,
                        24
                    )
                )
        }
    }
}
