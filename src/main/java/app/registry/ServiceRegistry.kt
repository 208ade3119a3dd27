/*
 * Keeps a list of registry entries that the methods read in different shapes: `ServiceEntry`
 * records, `ServiceBinding` records, or flat name/value string pairs. Every entry must be the type
 * the called method casts to, or that method throws. The two lookups are synchronized on the
 * registry.
 */
package app.registry

import app.security.StringArray

import services.ServiceEntry

import support.ServiceProvider

import java.util.ArrayList

class ServiceRegistry {
    @JvmField
    val entries: ArrayList<Any?>

    // The kind only tells merged registry variants apart; every one starts empty.
    constructor(kind: Int) {
        entries = ArrayList()
    }

    constructor() {
        // Starts empty but with room for 20 entries.
        entries = ArrayList(20)
    }

    @Suppress("UNCHECKED_CAST")
    fun toArray(): StringArray =
        StringArray((entries as List<String>).toTypedArray())

    @Synchronized
    fun findByClass(serviceClass: Class<*>): ServiceProvider? {
        val size = entries.size
        // The first entry whose type is a supertype of `serviceClass` wins, so entry order
        // decides; null if none match.
        for (i in 0 until size) {
            val entry = entries[i] as ServiceEntry
            if (entry.serviceType.isAssignableFrom(serviceClass)) {
                return entry.provider
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun collectAssignable(serviceClass: Class<*>, targetType: Class<*>): ArrayList<Any> {
        val result = ArrayList<Any>()
        // If the target type already covers the class, the result is just the target type and no
        // bindings are scanned.
        if (targetType.isAssignableFrom(serviceClass)) {
            result.add(targetType)
            return result
        }
        for (record in entries as ArrayList<ServiceBinding>) {
            if (record.serviceType.isAssignableFrom(serviceClass) &&
                targetType.isAssignableFrom(record.boundClass) &&
                !result.contains(record.boundClass)
            ) {
                result.add(record.boundClass)
            }
        }
        return result
    }

    // Entries are stored as name/value pairs; both halves of a match are dropped.
    fun removeByName(name: String) {
        var i = 0
        while (i < entries.size) {
            if (name == entries[i] as String) {
                entries.removeAt(i)
                entries.removeAt(i)
                // With i at 0 and entries ["a","1","b","2"], removing "a" leaves ["b","2"]; the -2
                // and +2 cancel, so the pair that shifted into slot 0 is checked next.
                i -= 2
            }
            i += 2
        }
    }
}
