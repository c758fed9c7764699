// Stand-in for the Google Play services module's bootstrap (a host service, not rebuilt):
// registered by name.
package ti.playservices;

public final class PlayServicesBootstrap {
}
