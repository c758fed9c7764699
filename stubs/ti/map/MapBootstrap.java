// Stand-in for the Google Maps module's bootstrap (a renderer, not rebuilt): registered by name.
package ti.map;

public final class MapBootstrap {
}
