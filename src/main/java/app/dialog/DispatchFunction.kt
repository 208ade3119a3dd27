/*
 * Runs a one-argument callback whose behaviour is picked by `kind`. Each branch casts `receiver`
 * and `arg` to the types it expects, so a wrong pairing fails with a ClassCastException. Kinds 4
 * and above return Unit after a side effect; the others return a computed value.
 */
package app.dialog

import android.content.Context

import callbacks.Callback

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import lookup.IndexedProvider

import parsing.TextLine

import support.TextConcat

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

class DispatchFunction(
    @JvmField val receiver: Any?,
    // Selects which of the merged function bodies runs.
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Callback {

    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        return when (kind) {
            // Prints "(this Collection)" when the argument is the receiver collection itself, so a
            // collection that contains itself doesn't recurse while printing.
            0 -> if (arg === receiver as AbstractCollection<*>?) "(this Collection)" else arg.toString()
            1 -> (receiver as IndexedProvider).getValue((arg as Number).toInt())
            2 -> {
                val line = arg as String
                TextConcat.concat(StringBuilder(), receiver as String, line)
            }
            // Cuts the receiver text from the line's start up to, but not including, its end.
            3 -> (arg as TextLine).let { (receiver as CharSequence).substring(it.start, it.end) }
            4 -> {
                arg as Throwable
                (receiver as Continuation<Unit>).resume(unit)
                unit
            }
            else -> {
                // Any kind other than 0 to 4 lands here and shows the receiver's dialog.
                arg as Context
                (receiver as MaterialAlertDialogBuilder).show()
                unit
            }
        }
    }
}
