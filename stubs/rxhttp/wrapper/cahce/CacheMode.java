// Replacement for RxHttp's CacheMode (not served here): the modes this app uses.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    ONLY_NETWORK,
    /** Asks the network; a network failure answers with the last cached body for the request. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
