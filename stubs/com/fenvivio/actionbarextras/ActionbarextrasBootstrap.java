// Stand-in for the action-bar module's bootstrap (part of the runtime's UI host, not rebuilt):
// registered by name.
package com.fenvivio.actionbarextras;

public final class ActionbarextrasBootstrap {
}
