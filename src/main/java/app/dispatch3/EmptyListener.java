/*
 * Implements pl1 with no members of its own, so every call on it uses pl1's own default behavior.
 */
package app.dispatch3;

import yads.pl1;

public final class EmptyListener implements pl1 {
}
