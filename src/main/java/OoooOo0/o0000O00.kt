package OoooOo0

/** A waiter resumed once a cancellation handler runs. */
interface o0000O00 : o0000oo
