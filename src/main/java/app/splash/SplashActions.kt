/*
 * Only two actions, so a when over them needs no else branch.
 */
package app.splash

/** What the splash asks its activity to do: open home, or leave the app. */
enum class SplashActions {
    Home,
    Exit,
}
