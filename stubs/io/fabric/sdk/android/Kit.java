// Stand-in for the Fabric SDK's kit type, which no registry here serves: a kit is only named in
// the log.
package io.fabric.sdk.android;

public abstract class Kit {
}
