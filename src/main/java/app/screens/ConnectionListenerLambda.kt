/*
 * Routes one lambda class through three behaviours chosen by caseId. Case 0 returns view model
 * creation extras. Case 1 forwards the settings held in a Ref to the connection listener, and any
 * other case forwards a stream. Only case 0 returns a value; the others go through runCase and
 * return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform

/** Case 0 supplies view model creation extras; the other cases notify the HTTP/2 connection listener. */
class ConnectionListenerLambda(
    owner: Http2Connection?,
    private val argument: Any?,
    private val caseId: Int,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * The field is kept as Any? so case 0 can cast it to a supplier. When it is null, as
     * HistoryDialogFragment passes, the fallback is used.
     */
    private val owner: Any? = owner

    override fun invoke(): Any = when (caseId) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = owner as Function0<CreationExtras?>?
            if (callback != null) {
                // If the supplier returns null, this falls back to the default extras of the
                // fragment's activity. That call throws if the fragment is not attached.
                callback.invoke() ?: (argument as Fragment).requireActivity().defaultViewModelCreationExtras
            } else {
                (argument as Fragment).requireActivity().defaultViewModelCreationExtras
            }
        }
        1 -> {
            // runCase checks caseId again and picks the listener call.
            runCase(); Unit
        }
        else -> {
            runCase(); Unit
        }
    }

    fun runCase() {
        when (caseId) {
            1 -> {
                val connection = owner as Http2Connection
                // The Settings are read from the Ref when the lambda runs, not when it is created.
                connection.listener.onSettings(connection, (argument as Ref.ObjectRef<*>).element as Settings)
            }
            else -> try {
                (owner as Http2Connection).listener.onStream(argument as Http2Stream)
            } catch (e: IOException) {
                // A listener failure is logged at INFO with the connection's name instead of being
                // rethrown.
                Platform.get().log(
                    "Http2Connection.Listener failure for ${(owner as Http2Connection).connectionName}",
                    Platform.INFO,
                    e
                )
                // The stream is then closed with PROTOCOL_ERROR, and an IOException from that
                // close is swallowed.
                try {
                    (argument as Http2Stream).close(ErrorCode.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }
        }
    }
}
