/*
 * Supplies app objects through a function value whose integer kind picks the result. invoke sends
 * kinds 0 to 4 to getAppComponent, which builds a PreferencesHolder around AppHolder's app. Every
 * other kind goes to getTrailers, which returns AppHolder's trailers only for kind 5 and throws
 * IllegalStateException for all others.
 */
package app.ui

import app.security.StringArray
import core.AppHolder
import prefs.PreferencesHolder

class AppProviderLambda(@JvmField val kind: Int) : () -> Any {

    /**
     * For kind 5 the trailers value is cast to StringArray, so a value of another runtime type
     * throws ClassCastException.
     */
    fun getTrailers(): StringArray = when (kind) {
        5 -> (AppHolder::trailers.invoke() as StringArray)
        6 -> error("trailers not available")
        else -> error("trailers not available")
    }

    /**
     * Every branch builds a new PreferencesHolder on each call, so nothing is cached between
     * calls.
     */
    fun getAppComponent(): PreferencesHolder = when (kind) {
        0 -> PreferencesHolder(AppHolder::app.invoke())
        1 -> PreferencesHolder(AppHolder::app.invoke())
        2 -> PreferencesHolder(AppHolder::app.invoke())
        3 -> PreferencesHolder(AppHolder::app.invoke())
        4 -> PreferencesHolder(AppHolder::app.invoke())
        else -> PreferencesHolder(AppHolder::app.invoke())
    }

    override fun invoke(): Any = when (kind) {
        0 -> getAppComponent()
        1 -> getAppComponent()
        2 -> getAppComponent()
        3 -> getAppComponent()
        4 -> getAppComponent()
        5 -> getTrailers() as Any
        6 -> getTrailers()
        else -> getTrailers()
    }

    /**
     * INSTANCE and PROVIDER_0 are separate objects with the same kind, 0. PROVIDER_6 and
     * PROVIDER_7 throw when invoked.
     */
    companion object {
        @JvmField
        val INSTANCE = AppProviderLambda(0)
        @JvmField
        val PROVIDER_0 = AppProviderLambda(0)
        @JvmField
        val PROVIDER_1 = AppProviderLambda(1)
        @JvmField
        val PROVIDER_2 = AppProviderLambda(2)
        @JvmField
        val PROVIDER_3 = AppProviderLambda(3)
        @JvmField
        val PROVIDER_4 = AppProviderLambda(4)
        @JvmField
        val PROVIDER_5 = AppProviderLambda(5)
        @JvmField
        val PROVIDER_6 = AppProviderLambda(6)
        @JvmField
        val PROVIDER_7 = AppProviderLambda(7)
    }
}
