/* Stand-in for libmegjb.so, the native library of a carrier billing SDK that YDAppApplication loads.
 * The SDK is not in the tree; nothing of the library is called from Java, so it is empty. */
