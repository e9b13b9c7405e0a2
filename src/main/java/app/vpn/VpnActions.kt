/*
 * Requests from the home screen to its fragment; adding or reordering constants shifts their
 * ordinals.
 */
package app.vpn

/** What the VPN home screen asks its fragment to do (ActionHandler kind 16 names the whole set). */
enum class VpnActions {
    RequestPermission, Prepare, StartService, StopService,
    Dialog1, Dialog2, Dialog3, Dialog4, Dialog5, Args, Dialog6, Dialog7, Dialog8, Share,
    Dialog9, Dialog10, Dialog11, Dialog12, Dialog13,
}
