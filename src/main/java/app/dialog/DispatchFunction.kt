package app.dialog

import OoooOOO.o00000O

import OoooOo0.o0000O00
import OoooOo0.o0000oo

import Oooo000.OooOOO_2

import Oooo00O.OooO0OO_2

import android.content.Context

import callbacks.Callback

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import lookup.IndexedProvider

import parsing.TextLine

import support.TextConcat

import kotlin.jvm.internal.Lambda

class DispatchFunction(
    @JvmField val receiver: Any?,
    // Selects which of the merged function bodies runs.
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Callback {

    override fun invoke(arg: Any?): Any? {
        val unit = OooOOO_2.OooO00o
        return when (kind) {
            // An element that is the receiver itself prints as a marker instead of its own text.
            0 -> if (arg === receiver as OooO0OO_2<*>?) "(this Collection)" else arg.toString()
            1 -> (receiver as IndexedProvider).getValue((arg as Number).toInt())
            2 -> {
                val line = arg as String
                TextConcat.concat(StringBuilder(), receiver as String, line)
            }
            3 -> o00000O.o0ooOO0(receiver as CharSequence, arg as TextLine)
            4 -> {
                // The throwable is only cast; the continuation resumes with Unit whatever was
                // thrown.
                arg as Throwable
                (receiver as o0000O00 as o0000oo).resumeWith(unit)
                unit
            }
            else -> {
                // Any kind other than 0 to 4 shows the dialog; the context is only cast.
                arg as Context
                (receiver as MaterialAlertDialogBuilder).show()
                unit
            }
        }
    }
}
