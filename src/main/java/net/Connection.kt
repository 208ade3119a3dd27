package net

import java.io.IOException

/** A connection that is pinged through its writer and failed on an I/O error. */
abstract class Connection {
    abstract val writer: Writer

    abstract fun failConnection(e: IOException)

    interface Writer {
        fun ping(ack: Boolean, payload1: Int, payload2: Int)
    }
}
