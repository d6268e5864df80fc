// Stand-in for Fabric's Kit, which no registry serves: a service that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
