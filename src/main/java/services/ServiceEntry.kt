package services

import support.ServiceProvider

/** A registered service type and its provider. */
class ServiceEntry(val serviceType: Class<*>, val provider: ServiceProvider)
