// Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, not served): the base class of the kits Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
