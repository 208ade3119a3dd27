package dispatch

import context.ContextElement

/** A context element that dispatches work. */
interface Dispatcher : ContextElement
