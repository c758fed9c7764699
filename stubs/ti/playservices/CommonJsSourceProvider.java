// Stand-in for the Google Play services module's CommonJS source provider (a host service, not
// rebuilt): registered by name.
package ti.playservices;

public final class CommonJsSourceProvider {
}
