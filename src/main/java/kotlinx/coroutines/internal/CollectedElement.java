package kotlinx.coroutines.internal;

/** An element that can be collected into a list-or-single holder. */
public interface CollectedElement {
}
