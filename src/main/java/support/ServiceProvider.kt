package support

/** Provides a registered service. */
interface ServiceProvider
