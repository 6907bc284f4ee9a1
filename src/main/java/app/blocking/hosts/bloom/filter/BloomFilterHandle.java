package app.blocking.hosts.bloom.filter;

/**
 * A built filter of the blocked hosts.
 */
public interface BloomFilterHandle {
    /** False when the element was surely not put in; true when it probably was. */
    boolean mightContain(Object element);
}
