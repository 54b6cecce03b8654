// Stands in for protobuf-lite 2.x ExtensionRegistryLite (shrunk name g); the protocol declares no extensions, so it is only passed along.
package com.google.b.a;

public final class g {
}
