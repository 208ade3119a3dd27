package app.registry

/** A service type bound to the class that serves it. */
class ServiceBinding(val serviceType: Class<*>, val boundClass: Class<*>)
