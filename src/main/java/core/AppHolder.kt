package core

import app.security.StringArray
import me.caldedor.twinfinder.App

/** The running application and its (empty) trailer list, as AppProviderLambda reads them. */
object AppHolder {
    val app: App get() = App.instance
    val trailers: StringArray get() = StringArray(arrayOf())
}
