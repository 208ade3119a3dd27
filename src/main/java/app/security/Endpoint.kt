package app.security

/** A server endpoint and its address settings. */
class Endpoint(val config: Config) {
    class Config(val hostname: String)
}
