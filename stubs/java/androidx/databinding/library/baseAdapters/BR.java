// Stands in for the BR class of the unserved androidx.databinding adapters library
// (databinding-adapters): its variable ids, of which the code names only _all.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
