// Room's trigger-based invalidation tracker under the name app.dispatch4 uses: the same thing as
// app.db.TableTriggers (its table states and its suspend trigger refresh).
package app.dispatch4

typealias Dispatcher = app.db.TableTriggers
