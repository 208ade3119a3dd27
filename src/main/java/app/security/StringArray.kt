package app.security

/** Header names and values, alternating, as one array. */
class StringArray(@JvmField val namesAndValues: Array<String>)
