package Oooo00O

/** A read-only collection whose toString shows itself as "(this Collection)". */
abstract class OooO0OO_2<E> : AbstractCollection<E>()
