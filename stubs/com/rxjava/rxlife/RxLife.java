// Replacement for rxlife (not served here): ties a subscription to a LifecycleOwner and the main thread.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    /** Results arrive on the main thread; the subscription ends when owner is destroyed. */
    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
