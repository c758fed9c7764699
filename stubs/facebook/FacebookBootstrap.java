// Stand-in for the Facebook module's bootstrap (a sign-in service, not rebuilt): registered by name.
package facebook;

public final class FacebookBootstrap {
}
